/*
 * View binding for the linear_container layout, whose root must be a LinearLayout; it exposes only
 * that root. inflate builds the view and then delegates to bind, which wraps an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import app.resources2.LayoutIds;

public final class LinearContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    private LinearContainerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinearContainerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false still lets the inflater build layout params from the
        // parent. The view is added afterwards only when requested, so parent must be non-null in
        // that case.
        View root = inflater.inflate(LayoutIds.linear_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearContainerBinding bind(View rootView) {
        // A root that is not a LinearLayout fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearContainerBinding((LinearLayout) rootView);
    }
}
