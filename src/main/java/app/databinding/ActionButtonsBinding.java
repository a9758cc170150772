/*
 * Abstract data binding base for a layout with three buttons, four texts, a banner, a logo, a
 * button row and two guidelines. A subclass supplies every view through the constructor, which
 * stores each one in a public field. The constructor also points a second set of protected fields
 * at the same view objects, so subclass code can reach one view under either name. The
 * actionsViewModel field holds the bound item for subclasses, and nothing here writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.clinic.ui.ConnectedPharmacyItem;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public final Guideline guideTop;

    public final LinearLayout actions;

    public final AppCompatButton button1;

    public final TextView actionText;

    public final FrameLayout banner;

    public final AppCompatButton button2;

    public final AppCompatButton button3;

    public final ImageView logo;

    public final TextView heading;

    public final TextView subHeading;

    public final Guideline guideBottom;

    public final TextView disclaimer;

    // The names PharmacyDetailBinding uses for the same views.
    protected final LinearLayout buttonBar;
    protected final AppCompatButton primaryButton, secondaryButton, tertiaryButton;
    protected final TextView titleText, subtitleText;
    protected final ImageView image;

    protected ConnectedPharmacyItem actionsViewModel;


    protected ActionButtonsBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline guideTop, LinearLayout actions, AppCompatButton button1, TextView actionText, FrameLayout banner, AppCompatButton button2, AppCompatButton button3, ImageView logo, TextView heading, TextView subHeading, Guideline guideBottom, TextView disclaimer
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.guideTop = guideTop;
        this.actions = actions;
        this.button1 = button1;
        this.actionText = actionText;
        this.banner = banner;
        this.button2 = button2;
        this.button3 = button3;
        this.logo = logo;
        this.heading = heading;
        this.subHeading = subHeading;
        this.guideBottom = guideBottom;
        this.disclaimer = disclaimer;
        // Each alias is a second reference to an argument already stored above, not a separate
        // view, so setting text through titleText changes actionText itself. subHeading, banner,
        // disclaimer and both guidelines have no alias.
        this.buttonBar = actions;
        this.primaryButton = button1;
        this.secondaryButton = button2;
        this.tertiaryButton = button3;
        this.titleText = actionText;
        this.subtitleText = heading;
        this.image = logo;
    }

}
