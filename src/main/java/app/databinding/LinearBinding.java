/*
 * View binding over a LinearLayout root: inflate builds the tree from LayoutIds.linearItem and
 * hands its root to bind, which wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import resources.LayoutIds;

public final class LinearBinding
        implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    private LinearBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static LinearBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the inflated root instead of the parent, so bind receives
        // the LinearLayout; attaching is then done by hand.
        View root = inflater.inflate(LayoutIds.linearItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with a ClassCastException.
        return new LinearBinding((LinearLayout) rootView);
    }
}
