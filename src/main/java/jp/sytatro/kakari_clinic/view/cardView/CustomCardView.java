/*
 * Adds nothing to CardView: each constructor passes its arguments straight to the matching
 * CardView one, so the layout's attributes and style decide the card's look.
 */
package jp.sytatro.kakari_clinic.view.cardView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card that frames the app's input fields.
 */
public class CustomCardView extends CardView {

    public CustomCardView(Context context) {
        super(context);
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
