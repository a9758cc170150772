/*
 * Each added method renames an inherited TextViewBindingAdapter call, so layouts can bind under
 * these names without any new behavior.
 */
package bindingadapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text adapters the bindings call: setText, getTextString and setTextWatcher come from the library's
 * TextViewBindingAdapter; the two-way text under the other names, and the bound start drawable.
 */
public class TextBindingAdapter extends TextViewBindingAdapter {

    public static void setTextString(TextView view, String text) {
        setText(view, text);
    }

    public static String getText(TextView view) {
        // The read side of setTextString for two-way binding: it returns the view's current text
        // as a String.
        return getTextString(view);
    }

    public static void setDrawable(TextView view, Drawable drawable) {
        // Goes through the library's start-drawable adapter, so the drawable sits on the start
        // side of the text.
        setDrawableStart(view, drawable);
    }
}
