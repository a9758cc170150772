/*
 * Binds a form row made of a container, a title, a hint or label text, and an input field whose
 * edits flow back through a two-way text listener. Each setter stores its value in an inherited
 * field, ORs one bit into dirtyFlags and requests a rebind: title 1, checked 2, label 4, subtitle
 * 8, count 32, sublabel 64, click handler 128, items 256. invalidateAll sets bit 512, which every
 * mask in executeBindings includes. executeBindings snapshots and clears the flags, derives
 * visibility flags, a colour, texts, a description and a maximum length, and then writes only the
 * values whose mask bits are set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import adapters.ViewBinder;
import app.resources2.ColorIds;
import resources.StringIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MailEditBinding extends InputFormBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Reads the input field's current text and passes it to setSubtitle, so typing updates the
   * stored hint and, through bit 8, the hint text, the label visibility and the description.
   */
  private InverseBindingListener textListener;

  private final LinearLayout containerLayout;
  private final EditText inputField;
  private final TextView labelText;
  private final LinearLayout hintContainer;
  private final TextView hintText;
  private final TextView titleText;

  /**
   * Bit set of pending changes, read and written under this object's lock in every method after
   * construction.
   */
  private long dirtyFlags;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public MailEditBinding(DataBindingComponent bindingComponent, View root)
  {
    // Six views are mapped in array order: container, title text, hint container, hint text, label
    // text and input field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MailEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    this.textListener = new InverseBindingListener()
    {
      @Override
      public void onChange()
      {
        String value = TextViewBindingAdapter.getTextString(getInputField(MailEditBinding.this));
        String st = mHint;

        if (MailEditBinding.this != null)
        {
          setSubtitle(value);
        }
      }
    };
    // invalidateAll overwrites this at the end of the constructor, so the first pass runs with bit
    // 512 only.
    this.dirtyFlags = -1L;

    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.hintContainer = (LinearLayout) bindings[2];
    this.hintContainer.setTag(null);
    this.hintText = (TextView) bindings[3];
    this.hintText.setTag(null);
    this.labelText = (TextView) bindings[4];
    this.labelText.setTag(null);
    this.inputField = (EditText) bindings[5];
    this.inputField.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  /**
   * Static accessor that lets the anonymous listener reach the private input field of the outer
   * instance.
   */
  static EditText getInputField(MailEditBinding binding)
  {
    return binding.inputField;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 512;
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

    // Each recognised variable id is routed to its typed setter, and any other id returns false. A
    // null value for id 9 or 8 throws NullPointerException when it is unboxed to the boolean
    // parameter.
    if (1 == variableId)
    {
      setTitle((String)variable);
    }
    else if (9 == variableId)
    {
      setChecked((Boolean)variable);
    }
    else if (6 == variableId)
    {
      setLabel((String)variable);
    }
    else if (14 == variableId)
    {
      setSubtitle((String)variable);
    }
    else if (8 == variableId)
    {
      setVisible((Boolean)variable);
    }
    else if (11 == variableId)
    {
      setCount((Integer)variable);
    }
    else if (10 == variableId)
    {
      setSubLabel((String)variable);
    }
    else if (12 == variableId)
    {
      setClickHandler((View.OnClickListener) variable);
    }
    else if (3 == variableId)
    {
      setItems((List)variable);
    }
    else
    {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setTitle(String Title)
  {
    this.mSubLabel = Title;

    synchronized (this)
    {
      dirtyFlags |= 1;
    }

    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItems(List Items)
  {
    this.mItems = Items;

    synchronized (this)
    {
      dirtyFlags |= 256;
    }

    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLabel(String Label)
  {
    this.mLabel = Label;

    synchronized (this)
    {
      dirtyFlags |= 4;
    }

    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setChecked(boolean Checked)
  {
    this.mVisible = Checked;

    synchronized (this)
    {
      dirtyFlags |= 2;
    }

    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setSubLabel(String SubLabel)
  {
    this.mTitle = SubLabel;

    synchronized (this)
    {
      dirtyFlags |= 64;
    }

    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setCount(Integer Count)
  {
    this.mCount = Count;

    synchronized (this)
    {
      dirtyFlags |= 32;
    }

    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(View.OnClickListener ClickHandler)
  {
    this.mClickHandler = ClickHandler;

    synchronized (this)
    {
      dirtyFlags |= 128;
    }

    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle)
  {
    // An unchanged value is not announced again: the form's two-way callback would write it back to
    // its LiveData, which rebinds this row with it, and so on every frame without end.
    if (TextUtils.equals(this.mHint, Subtitle)) return;
    this.mHint = Subtitle;

    synchronized (this)
    {
      dirtyFlags |= 8;
    }

    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public void setVisible(boolean visible)
  {
    this.mChecked = visible;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;

    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    String subLabel = this.mSubLabel;
    boolean visible = this.mVisible;
    String label = this.mLabel;
    String hint = this.mHint;
    Integer count = this.mCount;
    String title = this.mTitle;
    View.OnClickListener clickHandler = this.mClickHandler;
    List items = this.mItems;
    boolean showItems = false;
    boolean hasItems;
    boolean noClickHandler;
    int titleColor;
    boolean hasClickHandler;
    boolean hintNotEmpty;
    boolean hintEmpty;

    // The higher bits are added during this pass to select which expressions are evaluated
    if ((dirtyFlags & 0x3cdL) != 0L)
    {
      // This block runs only when the title, label, hint, sublabel, click handler or items
      // changed, or on a full pass. A change to checked or count alone (bits 2 and 32) skips it
      // and takes the defaults in the else branch.
      hintEmpty = TextUtils.isEmpty(hint);
      hasItems = (items != null);

      if ((dirtyFlags & 0x20cL) != 0L)
      {
        dirtyFlags |= hintEmpty ? 0x2000L : 0x1000L;
      }

      if ((dirtyFlags & 0x3cdL) != 0L)
      {
        dirtyFlags |= hintEmpty ? 0x800000L : 0x400000L;
      }

      if ((dirtyFlags & 0x3cdL) != 0L)
      {
        dirtyFlags |= hasItems ? 0x20000L : 0x10000L;
      }

      if ((dirtyFlags & 0x208L) != 0L)
      {
        hintNotEmpty = !hintEmpty;
      }
      else
      {
        hintNotEmpty = false;
      }

      if ((dirtyFlags & 0x280L) != 0L)
      {
        // The two flags are always opposite, so further down exactly one of the hint container and
        // the input field receives true from setGone.
        noClickHandler = (clickHandler == null);
        hasClickHandler = (clickHandler != null);
      }
      else
      {
        noClickHandler = false;
        hasClickHandler = false;
      }

      long itemsDirty = dirtyFlags & 0x300L;

      if (itemsDirty != 0L)
      {
        boolean noItems = (items == null);

        if (itemsDirty != 0L)
        {
          dirtyFlags |= noItems ? 0x8000L : 0x4000L;
        }

        // Present items select the error colour for the title, and null selects the normal colour.
        // Only null is tested, so an empty non-null list also gives the error colour.
        titleColor = ViewDataBinding.getColorFromResource(titleText, noItems ? ColorIds.text_normal : ColorIds.text_error);
      }
      else
      {
        titleColor = 0;
      }
    }
    else
    {
      hintNotEmpty = false;
      hintEmpty = false;
      titleColor = 0;
      hasItems = false;
      hasClickHandler = false;
      noClickHandler = false;
    }

    long labelDirty = dirtyFlags & 0x204L;
    boolean labelEmpty;

    if (labelDirty != 0L)
    {
      labelEmpty = TextUtils.isEmpty(label);

      if (labelDirty != 0L)
      {
        dirtyFlags |= labelEmpty ? 0x200000L : 0x100000L;
      }
    }
    else
    {
      labelEmpty = false;
    }

    long countDirty = dirtyFlags & 0x220L;
    boolean countZero;
    int maxLength;

    if (countDirty != 0L)
    {
      // safeUnbox turns a null count into 0, so null takes the same fallback as zero. For example,
      // a count of 40 gives a maximum length of 40, while null or 0 gives 10000.
      maxLength = ViewDataBinding.safeUnbox(count);
      countZero = (maxLength == 0);

      if (countDirty != 0L)
      {
        dirtyFlags |= countZero ? 0x800L : 0x400L;
      }
    }
    else
    {
      maxLength = 0;
      countZero = false;
    }

    // A count of zero falls back to a maximum length of 10000
    if ((dirtyFlags & 0x220L) != 0L)
    {
      // The fallback applies only when count is dirty; otherwise maxLength is unused and reset to
      // 0.
      if (countZero)
      {
        maxLength = 10000;
      }
    }
    else
    {
      maxLength = 0;
    }

    // The earlier value is filled only when the click-handler bits are dirty, so it is recomputed
    // whenever items are non-null. As a result, showItems below is true exactly when both items
    // and the click handler are non-null.
    if ((dirtyFlags & 0x20000L) != 0L)
    {
      hasClickHandler = clickHandler != null;
    }

    String valueDescription;
    String description;

    // The description joins the value stored by setSubLabel and a fixed separator character with
    // the hint when the hint is non-empty, and otherwise with the label. For example, "Mail" with
    // hint "" and label "x" gives "Mail", the separator, then "x". The raw label is used, before
    // the placeholder substitution below.
    if ((dirtyFlags & 0xc00000L) != 0L)
    {
      String prefix = title + "\uff1a";
      valueDescription = (dirtyFlags & 0x400000L) != 0L ? prefix + hint : null;
      description = (dirtyFlags & 0x800000L) != 0L ? prefix + label : null;
    }
    else
    {
      description = null;
      valueDescription = null;
    }

    String inputHint;

    // The input field shows the label as its hint only while the hint value is empty; a non-empty
    // hint sets it to null.
    if ((dirtyFlags & 0x20cL) != 0L && hintEmpty)
    {
      inputHint = label;
    }
    else
    {
      inputHint = null;
    }

    long formDirty = dirtyFlags & 0x3cdL;

    if (formDirty != 0L)
    {
      if (hasItems)
      {
        showItems = hasClickHandler;
      }

      if (!hintEmpty)
      {
        description = valueDescription;
      }

      if (formDirty != 0L)
      {
        dirtyFlags |= showItems ? 0x80000L : 0x40000L;
      }
    }
    else
    {
      description = null;
    }

    // An empty label is replaced by the default_placeholder string resource for display. When the
    // label is not dirty it is set to null, because nothing applies it.
    boolean labelChanged = (dirtyFlags & 0x204L) != 0L;

    if (labelChanged)
    {
      if (labelEmpty)
      {
        label = labelText.getResources().getString(StringIds.default_placeholder);
      }
    }
    else
    {
      label = null;
    }

    long bindingDirty = dirtyFlags & 0x3cdL;
    // Items are forwarded to the click tracking only when both items and a click handler exist;
    // otherwise null is passed.
    List shownItems = bindingDirty != 0L && showItems ? items : null;

    // The container's setGone flag is the value stored by setChecked (bit 2).
    if ((dirtyFlags & 0x202L) != 0L)
    {
      ViewBinder.setGone(containerLayout, visible);
    }

    // Any form-level change re-registers the container's click listener together with the composed
    // description and the value stored by setTitle.
    if (bindingDirty != 0L)
    {
      ViewBinder.setClickListenerWithTracking(containerLayout, clickHandler, description, subLabel, null, shownItems);
    }

    // The title view shows the value stored by setSubLabel (bit 64).
    if ((dirtyFlags & 0x240L) != 0L)
    {
      TextViewBindingAdapter.setText(titleText, title);
    }

    if ((dirtyFlags & 0x300L) != 0L)
    {
      titleText.setTextColor(titleColor);
      ViewBinder.setDescriptionFromList(inputField, null, items);
    }

    if ((dirtyFlags & 0x280L) != 0L)
    {
      ViewBinder.setGone(hintContainer, noClickHandler);
      ViewBinder.setGone(inputField, hasClickHandler);
    }

    // The hint is written to both the hint text and the input field. The hint text and the label
    // text receive opposite flags, so only one of the two is ever flagged.
    if ((dirtyFlags & 0x208L) != 0L)
    {
      TextViewBindingAdapter.setText(hintText, hint);
      ViewBinder.setGone(hintText, hintEmpty);
      ViewBinder.setGone(labelText, hintNotEmpty);
      TextViewBindingAdapter.setText(inputField, hint);
    }

    if (labelChanged)
    {
      TextViewBindingAdapter.setText(labelText, label);
    }

    if ((dirtyFlags & 0x20cL) != 0L)
    {
      inputField.setHint(inputHint);
    }

    if ((dirtyFlags & 0x220L) != 0L)
    {
      TextViewBindingAdapter.setMaxLength(inputField, maxLength);
    }

    // The watcher is attached only on a full pass (bit 512), that is, once after construction or
    // after invalidateAll, and not on every change.
    if ((dirtyFlags & 0x200L) != 0L)
    {
      TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textListener);
    }
  }
}
