/*
 * Abstract data binding base for a scrollable section with a container, two images, a heading and
 * a body text. A subclass passes each view into the constructor and implements setDataViewModel.
 * The getter returns the protected dataViewModel field, which nothing in this class writes, so it
 * stays null until subclass code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.top.ClinicListViewModel;

public abstract class DataSectionBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final NestedScrollView scrollView;

    public final ImageView image;

    public final ImageView extraImage;

    public final TextView heading;

    public final TextView body;

    protected ClinicListViewModel dataViewModel;


    protected DataSectionBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container, NestedScrollView scrollView, ImageView image, ImageView extraImage, TextView heading, TextView body
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.container = container;
        this.scrollView = scrollView;
        this.image = image;
        this.extraImage = extraImage;
        this.heading = heading;
        this.body = body;
    }

    public abstract void setDataViewModel(@Nullable ClinicListViewModel DataViewModel);

    @Nullable
    public ClinicListViewModel getDataViewModel() {
        return dataViewModel;
    }

}
