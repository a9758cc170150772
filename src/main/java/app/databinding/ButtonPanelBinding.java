/*
 * Base binding for the button_panel layout. It exposes three buttons, a message text, a scroll
 * view and a footer text as public final fields, and it holds a ConsentActions model that a
 * concrete subclass binds through setModel. Callers get an instance through inflate, which passes
 * the default binding component down to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent.ConsentActions;
import app.resources2.ResourceIdsA;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final AppCompatButton firstButton;
    public final TextView footerText;
    public final TextView messageText;
    protected ConsentActions model;
    public final ScrollView scrollView;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;

    /**
     * The views are stored as passed. localFieldCount goes to ViewDataBinding and sets how many
     * observable fields a subclass can register.
     */
    protected ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton,
                                 AppCompatButton thirdButton, TextView messageText, ScrollView scrollView, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.messageText = messageText;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    public abstract void setModel(ConsentActions ConsentActions);

    /**
     * Inflates the button_panel layout with the default binding component.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonPanelBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     Object bindingComponent) {
        // The generic inflater returns the binding generated for button_panel, and the cast
        // assumes that binding extends this type.
        return (ButtonPanelBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsA.button_panel, root, attachToRoot, bindingComponent);
    }

}
