/*
 * Each method is a static pass-through to ViewBinder, so the bindings keep the names they call
 * while the behavior lives in ViewBinder.
 */
package bindingadapter;

import android.view.View;

import java.util.List;

import adapters.ViewBinder;

/** Click and visibility adapters the bindings call. */
public class BindingAdapters {

    public static void bindOnClick(View view, View.OnClickListener listener, String label, String labelSuffix,
            String analyticsLabel, List<?> list) {
        // All six arguments reach ViewBinder unchanged and in the same order, including the label
        // strings and the list.
        ViewBinder.setClickListenerWithTracking(view, listener, label, labelSuffix, analyticsLabel, list);
    }

    // True removes the view from the layout (GONE); false shows it. The reservation detail binding passes
    // "missing"/"none" flags here (no pharmacy, no doctor, no video chat id, billing NONE).
    public static void setGone(View view, boolean gone) {
        // For example, a reservation without a pharmacy passes true and the row collapses.
        ViewBinder.setGone(view, gone);
    }
}
