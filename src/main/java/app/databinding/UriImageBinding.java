/*
 * Abstract base binding for a layout whose image comes from the Uri held in mImageUri.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UriImageBinding extends ViewDataBinding {

    protected Uri mImageUri;

    protected UriImageBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
