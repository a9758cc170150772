/*
 * Abstract base for an included error-messages binding that shows map contents in a TextView.
 * setMap is left to the subclass, and MailSettingsBinding calls it with the view model's error
 * map.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.Map;

public abstract class MapTextBinding extends IncludeErrorMessagesBinding {

    public final TextView textView;

    protected Map map;

    protected MapTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setMap(Map map);

}
