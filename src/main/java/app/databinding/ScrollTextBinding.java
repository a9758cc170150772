/*
 * Abstract binding base for a scroll view with title, subtitle and body texts and left and right
 * buttons, bound to a consent view model through setItems, which the subclass implements. The
 * constructor receives the views in a different order from the one in which the fields are
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.consent.ConsentViewModel;

public abstract class ScrollTextBinding extends ViewDataBinding {

    // views
    public final ScrollView scroll;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final AppCompatButton leftButton;
    public final AppCompatButton rightButton;

    // The names ActionPanelBinding uses for the same views.
    protected final AppCompatButton first, second;
    protected final TextView title, subtitle;

    // variables
    protected ConsentViewModel items;

    protected ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton leftButton
        , AppCompatButton rightButton
        , TextView titleText
        , ScrollView scroll
        , TextView subtitleText
        , TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.scroll = scroll;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        // The aliases hold the same references as leftButton, rightButton, titleText and
        // subtitleText, so either name reaches the same view; bodyText and scroll have no alias.
        this.first = leftButton;
        this.second = rightButton;
        this.title = titleText;
        this.subtitle = subtitleText;
    }

    public abstract void setItems(ConsentViewModel items);

}
