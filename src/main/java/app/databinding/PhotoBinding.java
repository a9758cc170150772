/*
 * Abstract binding base for a layout whose only bound view is a PhotoView; the constructor
 * forwards the base arguments and keeps that view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;

public abstract class PhotoBinding extends ViewDataBinding {

    // views
    public final PhotoView photo;


    protected PhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoView photo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
    }

}
