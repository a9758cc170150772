/*
 * Every public method is an alias that forwards its lists to flag. The aliases take one, two or
 * three lists, or a varargs array. The names differ only so that bindings with different attribute
 * names reach the same logic. flag counts a list as an error only when the list is non-null and
 * non-empty, so one such list is enough to tint the card.
 */
package cards;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.List;

import app.resources2.ColorIds;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

/**
 * Flags an input card while any of the error lists bound to it holds a message: the card takes a
 * light tint of the error colour, and turns white again once every list is null or empty.
 */
public class CardBindingAdapter {

    public static void setErrors(CustomCardView card, List<?> errors) {
        flag(card, errors);
    }

    public static void setErrorMessages(CustomCardView card, List<?> errors) {
        flag(card, errors);
    }

    public static void setMessages(CustomCardView card, List<?> errors) {
        flag(card, errors);
    }

    /**
     * Takes any number of lists and hands them to flag as the same array.
     */
    public static void setCardItems(CustomCardView card, List<?>... errors) {
        flag(card, errors);
    }

    public static void setCardTexts(CustomCardView card, List<?> keyErrors, List<?> commonErrors) {
        flag(card, keyErrors, commonErrors);
    }

    public static void setErrorState(CustomCardView card, List<?> first, List<?> second) {
        flag(card, first, second);
    }

    public static void setErrorStateOfThree(CustomCardView card, List<?> first, List<?> second, List<?> third) {
        flag(card, first, second, third);
    }

    public static void setCardItemsWithValues(CustomCardView card, List<?> first, List<?> second, List<?> third) {
        flag(card, first, second, third);
    }

    private static void flag(CustomCardView card, List<?>... errors) {
        boolean hasErrors = false;
        // The loop does not stop at the first hit and only ever sets the flag to true, so the
        // result is an OR over all the lists.
        for (List<?> list : errors) {
            if (list != null && !list.isEmpty()) {
                hasErrors = true;
            }
        }
        // Looked up on every call through the card's own context, so the colour resolves against
        // that context.
        int error = ContextCompat.getColor(card.getContext(), ColorIds.error);
        // blendARGB at 0.12 mixes 12% error colour into 88% white on each channel; for example, an
        // error colour of (255,0,0) gives about (255,224,224).
        card.setCardBackgroundColor(hasErrors ? ColorUtils.blendARGB(Color.WHITE, error, 0.12f) : Color.WHITE);
    }
}
