/*
 * Abstract binding for a header made of a label, an icon, a value, a subtitle, a footer and a
 * badge, whose six views the constructor stores as final fields. The PrescriptionViewModel field
 * is protected and has no setter or getter in this class, so only subclasses and classes in its
 * package can reach it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.PrescriptionViewModel;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final TextView labelText;
    public final ImageView iconImage;
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView badgeText;
    protected PrescriptionViewModel profileViewModel;

    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText, ImageView iconImage, TextView valueText, TextView subtitleText, TextView footerText, TextView badgeText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.badgeText = badgeText;
    }
}
