/*
 * Abstract holder for a form layout with fourteen views and a nullable PharmacyItem view model for
 * subclasses to bind. The views are two guidelines, a content container, an image frame, an icon,
 * five text views and four AppCompatButtons. It only stores the views passed to its constructor
 * and adds no binding logic of its own, so what appears in them is decided by the subclass that
 * fills them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ReservationFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.FrameLayout imageFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton tertiaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton quaternaryButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final android.widget.TextView footerText;
    // variables
    @Nullable
    protected app.clinic.ui.PharmacyItem viewModel;

    // 1: topGuideline
    // 2: contentContainer
    // 3: titleText
    // 4: primaryButton
    // 5: subtitleText
    // 6: imageFrame
    // 7: secondaryButton
    // 8: tertiaryButton
    // 9: quaternaryButton
    // 10: iconView
    // 11: labelText
    // 12: captionText
    // 13: bottomGuideline
    // 14: footerText
    protected ReservationFormBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline topGuideline
        , android.widget.LinearLayout contentContainer
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , android.widget.TextView subtitleText
        , android.widget.FrameLayout imageFrame
        , androidx.appcompat.widget.AppCompatButton secondaryButton
        , androidx.appcompat.widget.AppCompatButton tertiaryButton
        , androidx.appcompat.widget.AppCompatButton quaternaryButton
        , android.widget.ImageView iconView
        , android.widget.TextView labelText
        , android.widget.TextView captionText
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , android.widget.TextView footerText
    ) {
        // The views must be passed in the order of the numbered list above, since each parameter
        // is stored unchanged in the field of the same name. The NonNull annotations are not
        // checked at run time, and localFieldCount goes straight to the base to size its
        // observable slots.
        super(bindingComponent, root, localFieldCount);
        this.topGuideline = topGuideline;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.imageFrame = imageFrame;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.iconView = iconView;
        this.labelText = labelText;
        this.captionText = captionText;
        this.bottomGuideline = bottomGuideline;
        this.footerText = footerText;
    }

}
