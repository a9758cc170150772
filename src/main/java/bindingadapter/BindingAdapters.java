package bindingadapter;

import android.view.View;

import java.util.List;

import adapters.ViewBinder;

/** Click and visibility adapters the bindings call. */
public class BindingAdapters {

    public static void bindOnClick(View view, View.OnClickListener listener, String label, String labelSuffix,
            String analyticsLabel, List<?> list) {
        ViewBinder.setClickListenerWithTracking(view, listener, label, labelSuffix, analyticsLabel, list);
    }

    // True shows the view; false removes it from the layout (GONE).
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
