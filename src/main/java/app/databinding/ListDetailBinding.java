/*
 * Abstract binding base for a layout with two buttons, four text views, a RecyclerView, a card, an
 * image and a scroll view, each exposed as a public final field so screen code can reach them
 * directly. A subclass constructor hands in the views it has already resolved. The subclass must
 * also implement setViewModel. getViewModel only returns the viewModel field as the subclass left
 * it, which is null until a model has been set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.mireto.home.PharmacySelectViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

public abstract class ListDetailBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView pharmacyHistoryList;
    public final TextView countText;
    public final AppCompatButton secondActionButton;
    public final CustomCardView cardView;
    public final ImageView imageView;
    public final NestedScrollView scrollView;
    public final TextView footerText;
    /**
     * setViewModel is abstract, so assigning this field is the subclass's job; it stays null until
     * then.
     */
    protected PharmacySelectViewModel viewModel;

    /**
     * Forwards the root and local field count to ViewDataBinding, then keeps each supplied view as
     * given, without any null check.
     */
    protected ListDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatButton actionButton,
            TextView titleText,
            TextView subtitleText,
            RecyclerView pharmacyHistoryList,
            TextView countText,
            AppCompatButton secondActionButton,
            CustomCardView cardView,
            ImageView imageView,
            NestedScrollView scrollView,
            TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pharmacyHistoryList = pharmacyHistoryList;
        this.countText = countText;
        this.secondActionButton = secondActionButton;
        this.cardView = cardView;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    public abstract void setViewModel(PharmacySelectViewModel viewModel);

    public PharmacySelectViewModel getViewModel() {
        return viewModel;
    }
}
