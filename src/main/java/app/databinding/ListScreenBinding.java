/*
 * Abstract binding for a screen with three RecyclerViews, six ImageViews and four TextViews, each
 * passed in by a subclass constructor and kept as a public final field. It also keeps an
 * AnnouncementViewModel that subclasses store through the abstract setter and that callers read
 * through getListViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.announcement.AnnouncementViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final RecyclerView recyclerFirst;
    public final ImageView iconFirst;
    public final TextView labelFirst;
    public final ImageView iconSecond;
    public final TextView labelSecond;
    public final RecyclerView recyclerSecond;
    public final ImageView iconThird;
    public final TextView labelThird;
    public final ImageView iconFourth;
    public final RecyclerView recyclerThird;
    public final ImageView iconFifth;
    public final TextView labelFourth;
    public final ImageView iconSixth;
    protected AnnouncementViewModel mViewModel;

    /**
     * Subclasses pass views by position, so swapping two arguments of the same type would still
     * compile but would put the wrong view in a field.
     */
    protected ListScreenBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final RecyclerView recyclerFirst
        , final ImageView iconFirst
        , final TextView labelFirst
        , final ImageView iconSecond
        , final TextView labelSecond
        , final RecyclerView recyclerSecond
        , final ImageView iconThird
        , final TextView labelThird
        , final ImageView iconFourth
        , final RecyclerView recyclerThird
        , final ImageView iconFifth
        , final TextView labelFourth
        , final ImageView iconSixth
    ) {
        // The observed-field count goes unchanged to ViewDataBinding, which sizes its listener
        // slots from it.
        super(bindingComponent, root, localFieldCount);
        this.recyclerFirst = recyclerFirst;
        this.iconFirst = iconFirst;
        this.labelFirst = labelFirst;
        this.iconSecond = iconSecond;
        this.labelSecond = labelSecond;
        this.recyclerSecond = recyclerSecond;
        this.iconThird = iconThird;
        this.labelThird = labelThird;
        this.iconFourth = iconFourth;
        this.recyclerThird = recyclerThird;
        this.iconFifth = iconFifth;
        this.labelFourth = labelFourth;
        this.iconSixth = iconSixth;
    }

    public abstract void setListViewModel(AnnouncementViewModel announcementViewModel);

    /**
     * Returns whatever was last stored in mViewModel, or null before anything has been stored.
     */
    public AnnouncementViewModel getListViewModel() {
        return mViewModel;
    }

}
