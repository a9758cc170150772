/*
 * Holds the image, title and subtitle views of an item header together with a
 * ReservationViewModel. It defines no setter, so assigning the model is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.ReservationViewModel;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ReservationViewModel viewModel;

    protected ItemHeaderBinding(Object component, View root, int fieldId
            , ImageView imageView, TextView titleText, TextView subtitleText) {
        super(component, root, fieldId);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
