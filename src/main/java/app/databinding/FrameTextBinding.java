/*
 * Binds one string to a TextView inside a FrameLayout. setText, also reached through setVariable,
 * stores the value in the inherited mTitle, ORs bit 1 into dirtyFlags and requests a rebind.
 * invalidateAll uses bit 2 instead, and executeBindings copies the stored string into the view
 * whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FrameTextBinding extends TitleBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout rootLayout;
  private final TextView textView;

  private long dirtyFlags;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FrameTextBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings collects the layout's two views, the root FrameLayout and the text view, into
    // the array that the private constructor reads by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    // The -1 set here is replaced by invalidateAll's bit 2 at the end of the constructor, so the
    // first pass writes the text even if setText was never called.
    this.dirtyFlags = -1L;

    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags == 0)
      {
        return false;
      }

      return true;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;

    // Only variable id 10 is handled. Any other id returns false, so the caller can tell that the
    // value was not taken.
    if (10 == variableId)
    {
      setText((String)variable);
    }
    else
    {
      variableSet = false;
    }

    return variableSet;
  }

  public void setText(String Text)
  {
    this.mTitle = Text;

    synchronized (this)
    {
      dirtyFlags |= 1;
    }

    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;

    // The flags are copied and cleared under the lock, so a setter that sets a bit after this
    // point schedules a new pass rather than being lost.
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String Text = this.mTitle;

    // Mask 3 covers both setText's bit 1 and invalidateAll's bit 2.
    if ((dirtyFlags & 3) != 0)
    {
      TextViewBindingAdapter.setText(textView, Text);
    }
  }
}
