package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

/**
 * Base for the dialog_support_electronic_prescription layout: a button, a title, a checkbox, an
 * icon and a subtitle. The variable is typed as CheckboxDialogFragment.
 */
public abstract class MenuItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleText;
    // variables
    @Nullable
    protected app.dialogs.CheckboxDialogFragment menuItemModel;

    // 1: actionButton
    // 2: titleText
    // 3: checkBox
    // 4: iconView
    // 5: subtitleText
    protected MenuItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , android.widget.ImageView iconView
        , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }
    public abstract void setItemModel(@Nullable app.dialogs.CheckboxDialogFragment ItemModel);
    @Nullable
    public app.dialogs.CheckboxDialogFragment getItemModel() {
        return menuItemModel;
    }
    @NonNull
    public static MenuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload passes the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates LayoutIds.dialog_support_electronic_prescription. The cast throws if that layout
        // binds to a class that is not a MenuItemBinding.
        return (MenuItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_support_electronic_prescription, root, attachToRoot, bindingComponent);
    }
}
