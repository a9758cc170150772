/*
 * Binds a mail address settings screen to a MailEditViewModel, showing the current address, an
 * editable address field, error messages and a submit button. Three observed sources reach
 * dirtyFlags through onFieldChange: the email input LiveData sets bit 1, the errors ObservableMap
 * bit 2 and the email-valid LiveData bit 4. setLoginViewModel sets bit 8 and invalidateAll sets
 * bit 16. executeBindings reads the view model, re-registers the observers, writes the views and
 * then runs the included error-message binding. Edits flow back into the input LiveData, and a tap
 * on submit calls the view model's submit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.ViewBinder;
import callback.ClickHandler;
import card.CardBindingAdapter;
import jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;

public class MailSettingsBinding extends MailBinding implements ClickHandler.Listener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener submitClickListener;

  private InverseBindingListener textListener;

  private final CoordinatorLayout coordinatorLayout;
  private final LinearLayout containerLayout;
  private final MapTextBinding errorMessagesBinding;
  private final CustomCardView cardView;
  private final EditText mailField;
  private final TextView emailLabel;
  private final AppCompatButton submitButton;

  private long dirtyFlags;

  /**
   * The container at binding index 1 includes the error-messages layout, whose binding lands at
   * index 6. The app bar, toolbar and scroll view are found by id at indexes 7, 8 and 9, giving
   * ten slots in all.
   */
  static
  {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(
      1,
      new String[]{"include_error_messages"},
      new int[]{6},
      new int[]{
        LayoutIds.include_error_messages}
      );
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.app_bar, 7);
    sViewsWithIds.put(ViewIds.toolbar, 8);
    sViewsWithIds.put(ViewIds.scroll_view, 9);
  }

  public MailSettingsBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MailSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Three local fields are declared, matching the registration slots 0 to 2 used in
    // executeBindings and dispatched in onFieldChange.
    super(bindingComponent, root, 3, (AppBarLayout) bindings[7], (NestedScrollView) bindings[9], (Toolbar) bindings[8]);

    // Writes the field's text into the view model's email input. That change returns as local
    // field 0, marks bit 1 and rebinds the field, where TextViewBindingAdapter.setText leaves
    // unchanged text alone.
    this.textListener = new InverseBindingListener()
    {
      @Override
      public void onChange()
      {
        String value = TextViewBindingAdapter.getTextString(getMailField(MailSettingsBinding.this));
        MailEditViewModel mVM = mViewModel;

        if (mVM != null)
        {
          MutableLiveData VM = mVM.getEmailInput();

          if (VM != null)
            VM.setValue(value);
        }
      }
    };
    this.dirtyFlags = -1;

    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.containerLayout = (LinearLayout) bindings[1];
    this.containerLayout.setTag(null);
    this.errorMessagesBinding = (MapTextBinding) bindings[6];
    // Registers the included error-message binding as a child of this binding.
    setContainedBinding(this.errorMessagesBinding);
    this.cardView = (CustomCardView) bindings[2];
    this.cardView.setTag(null);
    this.mailField = (EditText) bindings[3];
    this.mailField.setTag(null);
    this.emailLabel = (TextView) bindings[4];
    this.emailLabel.setTag(null);
    this.submitButton = (AppCompatButton) bindings[5];
    this.submitButton.setTag(null);

    setRootTag(root);
    // Created once the views exist. The id 1 comes back to onCallbackClick, which does not read
    // it.
    submitClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  static EditText getMailField(MailSettingsBinding binding)
  {
    return binding.mailField;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 16;
    }

    // The included binding is invalidated as well, so a full refresh also redraws the error
    // messages.
    errorMessagesBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0)
      {
        return true;
      }
    }

    // Pending work in the included binding counts as pending here too.
    if (errorMessagesBinding.hasPendingBindings())
    {
      return true;
    }

    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field ids follow the registration slots: 0 is the email input, 1 the error map, 2 the
    // validity LiveData. Each handler marks its bit only for field id 0 and returns false
    // otherwise.
    switch (localFieldId)
    {
      case 0:
        return GroupViewModel(
          (MutableLiveData)object,
          fieldId);
      case 1:
        return onMapChanged(
          (androidx.databinding.ObservableMap)object,
          fieldId);
      case 2:
        return onLiveDataChanged(
          (LiveData)object,
          fieldId);
    }

    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included binding observes its LiveData with the same owner; data
    // binding needs an owner before LiveData updates are observed.
    errorMessagesBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;

    // Only variable id 16, the view model, is accepted.
    if (16 != variableId)
    {
      variableSet = false;
    }
    else
    {
      setLoginViewModel((MailEditViewModel) variable);
    }

    return variableSet;
  }

  private boolean GroupViewModel(MutableLiveData mail, int fieldId)
  {
    switch (fieldId)
    {
      case 0:
        {
          synchronized (this)
          {
            dirtyFlags |= 1;
          }

          return true;
        }
    }

    return false;
  }

  private boolean onMapChanged(androidx.databinding.ObservableMap map, int fieldId)
  {
    switch (fieldId)
    {
      case 0:
        {
          synchronized (this)
          {
            dirtyFlags |= 2;
          }

          return true;
        }
    }

    return false;
  }

  private boolean onLiveDataChanged(LiveData liveData, int fieldId)
  {
    switch (fieldId)
    {
      case 0:
        {
          synchronized (this)
          {
            dirtyFlags |= 4;
          }

          return true;
        }
    }

    return false;
  }

  @Override
  public void setLoginViewModel(MailEditViewModel LoginViewModel)
  {
    this.mViewModel = LoginViewModel;

    synchronized (this)
    {
      dirtyFlags |= 8;
    }

    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void onCallbackClick(int sourceId, View SourceId)
  {
    // A tap before a view model is set does nothing.
    MailEditViewModel mVM = mViewModel;

    if (mVM != null)
    {
      mVM.submit();
    }
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;

    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    List mailFieldErrors = null;
    String email = null;
    String Label = null;
    List cardErrors = null;
    androidx.databinding.ObservableMap errMsgsMap = null;
    boolean enabled = false;
    MailEditViewModel mVM = mViewModel;

    // Each block runs when its own source or the view model changed, or on a full pass: 24 is 16|8
    // for the shown address, 25 adds input bit 1, 26 adds error bit 2, and 28 adds validity bit 4.
    if ((dirtyFlags & 31) != 0)
    {

      if ((dirtyFlags & 24) != 0)
      {
        if (mVM != null)
        {
          email = mVM.getEmail();
        }
      }

      if ((dirtyFlags & 25) != 0)
      {
        LiveData mail = null;

        if (mVM != null)
        {
          mail = mVM.getEmailInput();
        }

        // Registration runs even when the view model or LiveData is null, and a null drops any
        // earlier observer in this slot.
        updateLiveDataRegistration(0, mail);

        if (mail != null)
        {
          Label = (String)mail.getValue();
        }
      }

      if ((dirtyFlags & 26) != 0)
      {
        if (mVM != null)
        {
          errMsgsMap = mVM.getErrors();
        }

        updateRegistration(1, errMsgsMap);

        if (errMsgsMap != null)
        {
          // The field errors and the card errors are both looked up under the mail_error_key
          // string resource; a missing entry gives null.
          mailFieldErrors = (List)errMsgsMap.get(mailField.getResources().getString(StringIds.mail_error_key));
          cardErrors = (List)errMsgsMap.get(cardView.getResources().getString(StringIds.mail_error_key));
        }
      }

      if ((dirtyFlags & 28) != 0)
      {
        LiveData validLiveData = null;

        if (mVM != null)
        {
          validLiveData = mVM.getEmailValid();
        }

        updateLiveDataRegistration(2, validLiveData);

        Boolean validValue = null;

        if (validLiveData != null)
        {
          validValue = (Boolean)validLiveData.getValue();
        }

        // A null validity value unboxes to false, which keeps submit disabled.
        enabled = ViewDataBinding.safeUnbox(validValue);
      }
    }

    if ((dirtyFlags & 26) != 0)
    {
      errorMessagesBinding.setMap(errMsgsMap);
      CardBindingAdapter.setErrorMessages(cardView, cardErrors);
      ViewBinder.setDescriptionFromList(mailField, null, mailFieldErrors);
    }

    if ((dirtyFlags & 25) != 0)
    {
      TextViewBindingAdapter.setText(mailField, Label);
    }

    // The text watcher and the submit click tracking are installed only on a full pass.
    if ((dirtyFlags & 16) != 0)
    {
      TextViewBindingAdapter.setTextWatcher(mailField, null, null, null, textListener);
      ViewBinder.setClickListenerWithTracking(submitButton, submitClickListener, null, null, null, null);
    }

    if ((dirtyFlags & 24) != 0)
    {
      TextViewBindingAdapter.setText(emailLabel, email);
    }

    if ((dirtyFlags & 28) != 0)
    {
      submitButton.setEnabled(enabled);
    }

    // Runs the included binding now, so the map passed by setMap above is shown in this same pass.
    ViewDataBinding.executeBindingsOn(errorMessagesBinding);
  }
}
