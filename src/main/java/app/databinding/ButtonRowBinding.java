/*
 * Holds the five buttons of a button-row layout and the weight-input dialog fragment that serves
 * as its presenter, and inflates that layout into a binding. Subclasses find the buttons, pass
 * them in first-to-fifth order and implement setPresenter; getPresenter returns whatever that
 * setter stored, or null before it is called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialogs.WeightInputLauncher;
import app.resources2.LayoutIds;

public abstract class ButtonRowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton fifthButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton fourthButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton thirdButton;
    protected WeightInputLauncher.WeightInputDialogFragment presenter;

    /**
     * The buttons are positional and share one type, so passing two in the wrong order still
     * compiles but swaps them.
     */
    protected ButtonRowBinding(Object observerList, View root, int seen, @NonNull androidx.appcompat.widget.AppCompatButton firstButton, @NonNull androidx.appcompat.widget.AppCompatButton secondButton,
                               @NonNull androidx.appcompat.widget.AppCompatButton thirdButton, @NonNull androidx.appcompat.widget.AppCompatButton fourthButton, @NonNull androidx.appcompat.widget.AppCompatButton fifthButton) {
        super(observerList, root, seen);
        this.firstButton = firstButton;
        this.fifthButton = fifthButton;
        this.fourthButton = fourthButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setPresenter(@Nullable WeightInputLauncher.WeightInputDialogFragment Presenter);

    @Nullable
    public WeightInputLauncher.WeightInputDialogFragment getPresenter() {
        return presenter;
    }

    @androidx.annotation.NonNull
    public static ButtonRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        Object component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    /**
     * The component may be null; the three-argument overload supplies the default one instead.
     */
    @androidx.annotation.NonNull
    public static ButtonRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        // Inflation goes through the data binding library's inflateInternal. The cast throws
        // ClassCastException if the binding built for button_row is not a ButtonRowBinding.
        return ((ButtonRowBinding) inflateInternal(inflater, LayoutIds.button_row, root, attachToRoot, component));
    }
}
