/*
 * Abstract binding that adds an icon Drawable and a title String to IncludeMyMenuHeaderBinding;
 * subclasses store both through the abstract setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends IncludeMyMenuHeaderBinding {
  protected Drawable icon;

  protected String title;

  protected TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setTitle(@Nullable String title);
}
