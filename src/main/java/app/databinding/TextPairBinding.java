/*
 * Binds two plain String variables, title and subtitle, to a pair of text views. Each setter sets
 * its own dirty bit and requests a rebind. executeBindings then updates only the text view whose
 * bit, or the full-invalidation bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.text.TextBindingAdapter;

public class TextPairBinding extends TwoLineBinding {

  private static final ViewDataBinding.IncludedLayouts includedMap = null;



  private static final SparseIntArray idMap = null;

  /**
   * Bits: 0x1 title, 0x2 subtitle, 0x4 full invalidation. The constructor's invalidateAll replaces
   * the initial -1 with 0x4.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout container;

  private final TextView titleView;

  private final TextView valueView;

  public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedMap, idMap));
  }

  private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    this.valueView = (android.widget.TextView) bindings[2];
    this.valueView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Variable id 10 is the title and 14 is the subtitle. Any other id returns false.
      if (10 == variableId) {
        setTitle((String) variable);
      }
      else if (14 == variableId) {
        setSubtitle((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlag = 0;
    synchronized(this) {
      dirtyFlag = dirtyFlags;
      dirtyFlags = 0;
    }
    // Both fields are read once, so each section uses the values present when the pass started.
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;

    // 0x5 is title or full invalidation. For example, after setSubtitle alone dirtyFlag is 0x2,
    // which fails this test and passes the 0x6 test below, so only valueView is updated.
    if ((dirtyFlag & 0x5L) != 0) {

      TextBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlag & 0x6L) != 0) {

      TextBindingAdapter.setText(this.valueView, subtitle);
    }
  }
}
