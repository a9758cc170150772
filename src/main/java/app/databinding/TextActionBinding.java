/*
 * Abstract binding that adds a title string and a click listener to ReservationTypeItemBinding. It
 * leaves the two setters abstract, so a subclass decides how storing either value updates the
 * layout.
 */
package app.databinding;

import android.view.View;

public abstract class TextActionBinding extends ReservationTypeItemBinding {

    protected String title;
    protected View.OnClickListener clickListener;

    protected TextActionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
