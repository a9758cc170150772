/*
 * Abstract binding for a titled button item; the concrete subclass implements setTitle and
 * setClickListener, and the constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The type the reservation type binding gives an included item_reservation_type_item: a button with a title.
 */
public abstract class ReservationTypeItemBinding extends ViewDataBinding {

    protected ReservationTypeItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
