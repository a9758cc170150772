/*
 * Binds a ContactViewModel to a contact form using Android data binding. The constructor takes 29
 * slots from the view tree, registers seven included child bindings and marks everything dirty.
 * Changes from the view model's LiveData and error map reach onFieldChange, which sets one bit per
 * source in dirtyFlags. executeBindings then reads only the affected values and pushes them into
 * the views and children. Text edits flow back to the view model through the four
 * InverseBindingListener fields, and three buttons send clicks through ClickHandler ids to
 * onClick.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.resources2.ColorIds;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;
import jp.sytatro.kakari_clinic.ui.myPage.contact.ContactViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import textbinding.TextBindingAdapter;
import cards.CardBindingAdapter;
import callback.ClickHandler;

/**
 * Extends the base binding that holds the app bar, error container, scroll view and toolbar, and
 * receives button clicks as a ClickHandler.Listener.
 */
public class ContactFragmentBinding extends ContactRequestBinding
  implements ClickHandler.Listener
{
  /**
   * Maps the seven include slots (parent indices 2, 3, 5, 8, 11, 13, 15) to array indices 19 to
   * 25, where their child bindings are stored; filled once in the static block.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Views that have an id but no binding expressions; mapBindings places them at array indices 26
   * to 28.
   */
  private static final SparseIntArray viewsWithIds;
  private final CoordinatorLayout coordinatorLayout;
  private final TextView titleView;
  private final EditText emailEdit;
  private final FrameLayout emailLayout;
  private final TitleIconBinding headerEmail;
  private final AppCompatButton emailButton;
  private final FrameLayout phoneLayout;
  private final TitleIconBinding headerPhone;
  private final AppCompatButton phoneButton;
  private final FrameLayout phoneRowLayout;
  private final TitleIconBinding headerInquiry;
  private final EditText phoneEdit;
  private final TextView descriptionView;
  private final AppCompatButton submitButton;
  private final MapTextBinding errorMessagesInclude;
  private final FrameLayout nameLayout;
  private final TitleIconBinding headerTitle;
  private final EditText nameEdit;
  private final FrameLayout nameContainer;
  private final TitleIconBinding headerNote;
  private final CustomCardView mailCard;
  private final EditText contentEdit;
  private final FrameLayout contentContainer;
  private final TitleIconBinding headerContent;
  private final CustomCardView contentCard;
  /**
   * Two-way binding for emailEdit: on each text change the current string is written into
   * getEmail. With no view model or no LiveData, the edit is not stored.
   */
  private InverseBindingListener emailEditandroidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = TextBindingAdapter.getTextString(emailEdit);
      ContactViewModel localContactViewModel = viewModel;
      if (localContactViewModel != null)
      {
        MutableLiveData localLiveData = localContactViewModel.getEmail();
        if (localLiveData != null) {
          localLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Same pattern for phoneEdit, but the text goes into getEmail2, which executeBindings reads back
   * into phoneEdit under dirty bit 0x2.
   */
  private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = TextBindingAdapter.getTextString(phoneEdit);
      ContactViewModel localContactViewModel = viewModel;
      if (localContactViewModel != null)
      {
        MutableLiveData localLiveData = localContactViewModel.getEmail2();
        if (localLiveData != null) {
          localLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Writes nameEdit's text into getName, the same LiveData that bit 0x40 reads back into nameEdit.
   */
  private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = TextBindingAdapter.getTextString(nameEdit);
      ContactViewModel localContactViewModel = viewModel;
      if (localContactViewModel != null)
      {
        MutableLiveData localLiveData = localContactViewModel.getName();
        if (localLiveData != null) {
          localLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Writes contentEdit's text into getContactText, read back under bit 0x8.
   */
  private InverseBindingListener contentEditandroidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = TextBindingAdapter.getTextString(contentEdit);
      ContactViewModel localContactViewModel = viewModel;
      if (localContactViewModel != null)
      {
        MutableLiveData localLiveData = localContactViewModel.getContactText();
        if (localLiveData != null) {
          localLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Created lazily in executeBindings and reused, pointed at the current view model on each pass
   * that touches bit 0x100 or 0x200.
   */
  private SubmitAction submitAction;
  /**
   * Dirty bits: 0x1 email, 0x2 getEmail2, 0x4 error map, 0x8 contact text, 0x10 category, 0x20
   * item, 0x40 name, 0x80 form validity, 0x100 new view model, 0x200 full invalidation. It starts
   * at -1, but the constructor's invalidateAll replaces that with 0x200.
   */
  private long dirtyFlags = -1L;
  /**
   * Created in the constructor; each ClickHandler carries its id (1, 2 or 3) back to onClick.
   */
  private final View.OnClickListener emailClickListener;
  private final View.OnClickListener phoneClickListener;
  private final View.OnClickListener submitClickListener;
  
  static
  {
    // 29 is the size of the binding array: bound views at 0 to 18, include bindings at 19 to 25,
    // and plain id views at 26 to 28.
    ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(29);
    includedLayouts = layouts;
    layouts.setIncludes(2, new String[] { "include_error_messages" }, new int[] { 19 }, new int[] { LayoutIds.include_error_messages });
    includedLayouts.setIncludes(3, new String[] { "include_my_menu_header" }, new int[] { 20 }, new int[] { LayoutIds.include_my_menu_header });
    includedLayouts.setIncludes(5, new String[] { "include_my_menu_header" }, new int[] { 21 }, new int[] { LayoutIds.include_my_menu_header });
    includedLayouts.setIncludes(8, new String[] { "include_my_menu_header" }, new int[] { 22 }, new int[] { LayoutIds.include_my_menu_header });
    includedLayouts.setIncludes(11, new String[] { "include_my_menu_header" }, new int[] { 23 }, new int[] { LayoutIds.include_my_menu_header });
    includedLayouts.setIncludes(13, new String[] { "include_my_menu_header" }, new int[] { 24 }, new int[] { LayoutIds.include_my_menu_header });
    includedLayouts.setIncludes(15, new String[] { "include_my_menu_header" }, new int[] { 25 }, new int[] { LayoutIds.include_my_menu_header });
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    ids.put(ViewIds.app_bar, 26);
    viewsWithIds.put(ViewIds.toolbar, 27);
    viewsWithIds.put(ViewIds.scroll_view, 28);
  }
  
  public ContactFragmentBinding(DataBindingComponent paramBindingComponent, View paramView)
  {
    // mapBindings walks the given view tree and fills the 29-slot array using the include and id
    // tables; the private constructor then casts the array slot by slot.
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 29, includedLayouts, viewsWithIds));
  }
  
  private ContactFragmentBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 8 is the number of observable sources tracked, matching local ids 0 to 7 in onFieldChange.
    // Slots 26, 2, 28 and 27 become the base class's app bar, error container, scroll view and
    // toolbar.
    super(paramBindingComponent, paramView, 8, (AppBarLayout)paramArrayOfObject[26], (FrameLayout)paramArrayOfObject[2], (NestedScrollView)paramArrayOfObject[28], (Toolbar)paramArrayOfObject[27]);
    // Each bound view's tag is cleared once it has been found, because the tag only served to
    // locate the view during mapBindings.
    errorContainer.setTag(null);
    this.coordinatorLayout = ((CoordinatorLayout)paramArrayOfObject[0]);
    this.coordinatorLayout.setTag(null);
    this.titleView = ((TextView)paramArrayOfObject[1]);
    this.titleView.setTag(null);
    this.emailEdit = ((EditText)paramArrayOfObject[10]);
    this.emailEdit.setTag(null);
    this.emailLayout = ((FrameLayout)paramArrayOfObject[11]);
    this.emailLayout.setTag(null);
    this.headerEmail = ((TitleIconBinding)paramArrayOfObject[23]);
    // Registers the include's binding as a child of this one; the same is done for all seven
    // includes.
    setContainedBinding(headerEmail);
    this.emailButton = ((AppCompatButton)paramArrayOfObject[12]);
    this.emailButton.setTag(null);
    this.phoneLayout = ((FrameLayout)paramArrayOfObject[13]);
    this.phoneLayout.setTag(null);
    this.headerPhone = ((TitleIconBinding)paramArrayOfObject[24]);
    setContainedBinding(headerPhone);
    this.phoneButton = ((AppCompatButton)paramArrayOfObject[14]);
    this.phoneButton.setTag(null);
    this.phoneRowLayout = ((FrameLayout)paramArrayOfObject[15]);
    this.phoneRowLayout.setTag(null);
    this.headerInquiry = ((TitleIconBinding)paramArrayOfObject[25]);
    setContainedBinding(headerInquiry);
    this.phoneEdit = ((EditText)paramArrayOfObject[16]);
    this.phoneEdit.setTag(null);
    this.descriptionView = ((TextView)paramArrayOfObject[17]);
    this.descriptionView.setTag(null);
    this.submitButton = ((AppCompatButton)paramArrayOfObject[18]);
    this.submitButton.setTag(null);
    this.errorMessagesInclude = ((MapTextBinding)paramArrayOfObject[19]);
    setContainedBinding(errorMessagesInclude);
    this.nameLayout = ((FrameLayout)paramArrayOfObject[3]);
    this.nameLayout.setTag(null);
    this.headerTitle = ((TitleIconBinding)paramArrayOfObject[20]);
    setContainedBinding(headerTitle);
    this.nameEdit = ((EditText)paramArrayOfObject[4]);
    this.nameEdit.setTag(null);
    this.nameContainer = ((FrameLayout)paramArrayOfObject[5]);
    this.nameContainer.setTag(null);
    this.headerNote = ((TitleIconBinding)paramArrayOfObject[21]);
    setContainedBinding(headerNote);
    this.mailCard = ((CustomCardView)paramArrayOfObject[6]);
    this.mailCard.setTag(null);
    this.contentEdit = ((EditText)paramArrayOfObject[7]);
    this.contentEdit.setTag(null);
    this.contentContainer = ((FrameLayout)paramArrayOfObject[8]);
    this.contentContainer.setTag(null);
    this.headerContent = ((TitleIconBinding)paramArrayOfObject[22]);
    setContainedBinding(headerContent);
    this.contentCard = ((CustomCardView)paramArrayOfObject[9]);
    this.contentCard.setTag(null);
    // Stores this binding on the root view so the binding can be found from that view.
    setRootTag(paramView);
    emailClickListener = new ClickHandler(this, 1);
    phoneClickListener = new ClickHandler(this, 2);
    submitClickListener = new ClickHandler(this, 3);
    // Sets bit 0x200 and schedules the first pass. Without this call, the block that attaches
    // watchers, click listeners and header titles would never run, since setViewModel sets only
    // 0x100.
    invalidateAll();
  }
  
  /**
   * Each onChangeViewModel method reacts only to the whole-object notification (id 0). It sets its
   * own dirty bit and returns true so a rebind is scheduled; any other id returns false and leaves
   * the flags alone.
   */
  private boolean onChangeViewModelContent(MutableLiveData paramLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        dirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x80 drives only submitButton's enabled state.
   */
  private boolean onChangeViewModelEnabled(androidx.lifecycle.MediatorLiveData paramLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        dirtyFlags |= 0x80;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x1 re-reads getEmail for both emailEdit's text and its hint.
   */
  private boolean onChangeViewModelMail(MutableLiveData paramLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x20 refreshes emailButton's label from getItem.
   */
  private boolean onChangeViewModelMailButton(MutableLiveData paramLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        dirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x40 refreshes nameEdit from getName.
   */
  private boolean onChangeViewModelName(MutableLiveData paramLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        dirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x4 re-reads the error map and updates its five targets: two fields, two cards and the
   * error include.
   */
  private boolean onChangeViewModelOptions(androidx.databinding.ObservableMap paramMap, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        dirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x2 refreshes phoneEdit from getEmail2.
   */
  private boolean onChangeViewModelPhone(MutableLiveData paramLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        dirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x10 refreshes phoneButton's label from getCategory.
   */
  private boolean onChangeViewModelPhoneButton(MutableLiveData paramLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        dirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Only 0x200 is set, but every mask in executeBindings includes 0x200, so every section
      // runs; for example, 0x301 & 0x200 is non-zero.
      dirtyFlags = 512L;
    }
    // Child bindings are invalidated as well, so the headers and the error include redraw on the
    // same pass.
    errorMessagesInclude.invalidateAll();
    headerTitle.invalidateAll();
    headerNote.invalidateAll();
    headerContent.invalidateAll();
    headerEmail.invalidateAll();
    headerPhone.invalidateAll();
    headerInquiry.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Local ids follow the registration slots in executeBindings: 0 getEmail, 1 getEmail2, 2
    // getErrors, 3 getContactText, 4 getCategory, 5 getItem, 6 getName, 7 getFormValidity. An
    // unknown id returns false.
    switch (paramInt1)
    {
    case 0: 
      return onChangeViewModelMail((MutableLiveData)paramObject, paramInt2);
    case 1: 
      return onChangeViewModelPhone((MutableLiveData)paramObject, paramInt2);
    case 2: 
      return onChangeViewModelOptions((androidx.databinding.ObservableMap)paramObject, paramInt2);
    case 3: 
      return onChangeViewModelContent((MutableLiveData)paramObject, paramInt2);
    case 4: 
      return onChangeViewModelPhoneButton((MutableLiveData)paramObject, paramInt2);
    case 5: 
      return onChangeViewModelMailButton((MutableLiveData)paramObject, paramInt2);
    case 6: 
      return onChangeViewModelName((MutableLiveData)paramObject, paramInt2);
    case 7: 
      return onChangeViewModelEnabled((androidx.lifecycle.MediatorLiveData)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
  {
    // Every include gets the same owner, so LiveData observed inside the children follows the same
    // lifecycle as this binding.
    super.setLifecycleOwner(paramLifecycleOwner);
    errorMessagesInclude.setLifecycleOwner(paramLifecycleOwner);
    headerTitle.setLifecycleOwner(paramLifecycleOwner);
    headerNote.setLifecycleOwner(paramLifecycleOwner);
    headerContent.setLifecycleOwner(paramLifecycleOwner);
    headerEmail.setLifecycleOwner(paramLifecycleOwner);
    headerPhone.setLifecycleOwner(paramLifecycleOwner);
    headerInquiry.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = false;
    // 16 is the variable id this binding treats as the view model; any other id is refused by
    // returning false.
    if (16 == paramInt)
    {
      setViewModel((ContactViewModel)paramObject);
      bool = true;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(ContactViewModel paramContactViewModel)
  {
    // The field is set before bit 0x100 is flagged, so the scheduled pass reads the new model;
    // notifyPropertyChanged(16) tells this binding's observers that the variable changed.
    this.viewModel = paramContactViewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x100;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void onClick(int paramInt, View paramView)
  {
    // Ids come from the ClickHandler instances: 1 is emailButton, 2 is phoneButton, 3 is
    // submitButton. With no view model, a click does nothing.
    switch (paramInt)
    {
    case 2:
    {
      ContactViewModel localContactViewModel = viewModel;
      if (localContactViewModel != null)
      {
        LiveData emailText = localContactViewModel.getItem();
        // The category dialog opens only when getItem's LiveData exists and its value is not the
        // string literal compared here; otherwise the click is ignored.
        if ((emailText != null) && (emailText.getValue() != "選択してください"))
          localContactViewModel.showCategoryDialog();
      }
      break;
    }
    case 3:
    {
      ContactViewModel localContactViewModel = viewModel;
      if (localContactViewModel != null)
        localContactViewModel.submit();
      break;
    }
    case 1:
    {
      ContactViewModel localContactViewModel = viewModel;
      if (localContactViewModel != null)
        localContactViewModel.showItemDialog();
      break;
    }
    }
  }

  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Flags are copied and cleared under the lock. A change that arrives during the pass then
      // sets fresh bits and triggers another pass instead of being lost.
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    ContactViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableMap errorMap = null;
    List mailCardErrors = null;
    List emailErrors = null;
    List contentCardErrors = null;
    List contentErrors = null;
    SubmitAction titleAction = null;
    String nameText = null;
    String mailText = null;
    Function0 descriptionAction = null;
    String contentText = null;
    String emailHint = null;
    boolean submitEnabled = false;
    String phoneText = null;
    String phoneButtonText = null;
    String mailButtonText = null;
    // 0x3FF covers every bit from 0x1 to 0x200; if no bit is set, only the child bindings are
    // executed.
    if ((l & 0x3FF) != 0L)
    {
      if ((l & 0x301) != 0L)
      {
        // Binds slot 0 to this LiveData so its changes reach onFieldChange with local id 0;
        // passing null drops the old registration when there is no view model.
        LiveData mailLiveData = viewModel != null ? viewModel.getEmail() : null;
        updateLiveDataRegistration(0, mailLiveData);
        mailText = mailLiveData != null ? (String)mailLiveData.getValue() : null;
        boolean mailEmpty = TextUtils.isEmpty(mailText);
        if ((l & 0x301) != 0L)
        {
          if (mailEmpty)
            l |= 0x800L;
          else
            l |= 0x400L;
        }
        // Example: a null or empty email gives the mail_hint_empty hint; any text, such as "a@b",
        // gives the content_header_title string.
        emailHint = emailEdit.getResources().getString(mailEmpty ? StringIds.mail_hint_empty : StringIds.content_header_title);
      }
      if ((l & 0x302) != 0L)
      {
        LiveData phoneLiveData = viewModel != null ? viewModel.getEmail2() : null;
        updateLiveDataRegistration(1, phoneLiveData);
        if (phoneLiveData != null)
          phoneText = (String)phoneLiveData.getValue();
      }
      if ((l & 0x304) != 0L)
      {
        // The map is registered with updateRegistration rather than the LiveData variant because
        // it is an ObservableMap.
        errorMap = viewModel != null ? viewModel.getErrors() : null;
        updateRegistration(2, errorMap);
        if (errorMap != null)
        {
          // All four lookups resolve the same errors_key string resource, so each list is the
          // map's entry for that one key; a missing key yields null.
          mailCardErrors = (List)errorMap.get(mailCard.getResources().getString(StringIds.errors_key));
          emailErrors = (List)errorMap.get(emailEdit.getResources().getString(StringIds.errors_key));
          contentCardErrors = (List)errorMap.get(contentCard.getResources().getString(StringIds.errors_key));
          contentErrors = (List)errorMap.get(contentEdit.getResources().getString(StringIds.errors_key));
        }
      }
      if ((l & 0x308) != 0L)
      {
        LiveData contentLiveData = viewModel != null ? viewModel.getContactText() : null;
        updateLiveDataRegistration(3, contentLiveData);
        if (contentLiveData != null)
          contentText = (String)contentLiveData.getValue();
      }
      if ((l & 0x310) != 0L)
      {
        LiveData phoneButtonLiveData = viewModel != null ? viewModel.getCategory() : null;
        updateLiveDataRegistration(4, phoneButtonLiveData);
        if (phoneButtonLiveData != null)
          phoneButtonText = (String)phoneButtonLiveData.getValue();
      }
      if ((l & 0x320) != 0L)
      {
        LiveData mailButtonLiveData = viewModel != null ? viewModel.getItem() : null;
        updateLiveDataRegistration(5, mailButtonLiveData);
        if (mailButtonLiveData != null)
          mailButtonText = (String)mailButtonLiveData.getValue();
      }
      // The link actions depend only on which view model is set (bit 0x100 or 0x200); with a null
      // view model, both stay null.
      if (((l & 0x300) != 0L) && (viewModel != null))
      {
        SubmitAction action = this.submitAction;
        if (action == null)
        {
          action = new SubmitAction();
          this.submitAction = action;
        }
        // setViewModel returns the cached action itself, so titleView's link calls navigateBack on
        // the current view model.
        titleAction = action.setViewModel(viewModel);
        descriptionAction = viewModel.getCloseAction();
      }
      if ((l & 0x340) != 0L)
      {
        LiveData nameLiveData = viewModel != null ? viewModel.getName() : null;
        updateLiveDataRegistration(6, nameLiveData);
        if (nameLiveData != null)
          nameText = (String)nameLiveData.getValue();
      }
      if ((l & 0x380) != 0L)
      {
        LiveData enabledLiveData = viewModel != null ? viewModel.getFormValidity() : null;
        updateLiveDataRegistration(7, enabledLiveData);
        // safeUnbox turns a missing or null Boolean into false, so the submit button stays
        // disabled until getFormValidity holds true.
        submitEnabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? (Boolean)enabledLiveData.getValue() : null);
      }
    }
    if ((l & 0x300) != 0L)
    {
      // Runs whenever a new view model is set, so both links are rebound to that model's actions.
      TextViewBinder.setLinkText(titleView, titleView.getResources().getString(StringIds.contact_title_message), ViewDataBinding.getColorFromResource(titleView, ColorIds.title_link), titleAction);
      TextViewBinder.setLinkText(descriptionView, descriptionView.getResources().getString(StringIds.contact_description_message), ViewDataBinding.getColorFromResource(descriptionView, ColorIds.description_link), descriptionAction);
    }
    if ((0x301 & l) != 0L)
    {
      // The hint and text come from the same bit, so they are updated together from one read of
      // getEmail.
      emailEdit.setHint(emailHint);
      TextBindingAdapter.setText(emailEdit, mailText);
    }
    // Wiring that only full invalidation triggers: text watchers, click listeners, button labels
    // and header titles do not depend on the view model.
    if ((l & 0x200) != 0L)
    {
      TextBindingAdapter.setTextWatcher(emailEdit, null, null, null, emailEditandroidTextAttrChanged);
      headerEmail.setTitle(getRoot().getResources().getString(StringIds.mail_header_title));

      emailButton.setOnClickListener(emailClickListener);
      ViewBinder.setLabel(emailButton, emailButton.getResources().getString(StringIds.select_button_label), null, null, null);
      headerPhone.setTitle(getRoot().getResources().getString(StringIds.phone_header_title));

      phoneButton.setOnClickListener(phoneClickListener);
      ViewBinder.setLabel(phoneButton, phoneButton.getResources().getString(StringIds.select_button_label), null, null, null);
      headerInquiry.setTitle(getRoot().getResources().getString(StringIds.inquiry_header_title));

      TextBindingAdapter.setTextWatcher(phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);

      ViewBinder.setOnClick(submitButton, submitClickListener, null, null, null, null);

      headerTitle.setTitle(getRoot().getResources().getString(StringIds.name_header_title));
      TextBindingAdapter.setTextWatcher(nameEdit, null, null, null, nameEditandroidTextAttrChanged);

      headerNote.setTitle(getRoot().getResources().getString(StringIds.note_header_title));
      TextBindingAdapter.setTextWatcher(contentEdit, null, null, null, contentEditandroidTextAttrChanged);

      headerContent.setTitle(getRoot().getResources().getString(StringIds.content_header_title));
    }
    if ((l & 0x304) != 0L)
    {
      // The same error data feeds the two fields, the two cards and the error include; a null list
      // is passed when the map or key is absent.
      ViewBinder.setErrors(emailEdit, null, emailErrors);

      errorMessagesInclude.setMap(errorMap);
      CardBindingAdapter.setCardItems(mailCard, mailCardErrors);
      ViewBinder.setErrors(contentEdit, null, contentErrors);
      CardBindingAdapter.setCardItems(contentCard, contentCardErrors);
    }
    if ((l & 0x320) != 0L)
    {
      // emailButton's label follows getItem under bit 0x20, while phoneButton below follows
      // getCategory under 0x10.
      TextBindingAdapter.setText(emailButton, mailButtonText);
    }
    if ((l & 0x310) != 0L)
    {
      TextBindingAdapter.setText(phoneButton, phoneButtonText);
    }
    if ((l & 0x302) != 0L)
    {
      TextBindingAdapter.setText(phoneEdit, phoneText);
    }
    if ((0x380 & l) != 0L)
    {
      submitButton.setEnabled(submitEnabled);
    }
    if ((l & 0x340) != 0L)
    {
      TextBindingAdapter.setText(nameEdit, nameText);
    }
    if ((l & 0x308) != 0L)
    {
      TextBindingAdapter.setText(contentEdit, contentText);
    }
    // Children run after this binding's own updates, so the titles and map set above are applied
    // in the same pass.
    ViewDataBinding.executeBindingsOn(errorMessagesInclude);
    ViewDataBinding.executeBindingsOn(headerTitle);
    ViewDataBinding.executeBindingsOn(headerNote);
    ViewDataBinding.executeBindingsOn(headerContent);
    ViewDataBinding.executeBindingsOn(headerEmail);
    ViewDataBinding.executeBindingsOn(headerPhone);
    ViewDataBinding.executeBindingsOn(headerInquiry);
  }

  @Override
  public boolean hasPendingBindings()
  {
    // This binding's own flags are checked first, under the same lock the writers use; then each
    // include is checked in turn, stopping at the first one with pending work.
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (errorMessagesInclude.hasPendingBindings()) {
      return true;
    }
    if (headerTitle.hasPendingBindings()) {
      return true;
    }
    if (headerNote.hasPendingBindings()) {
      return true;
    }
    if (headerContent.hasPendingBindings()) {
      return true;
    }
    if (headerEmail.hasPendingBindings()) {
      return true;
    }
    if (headerPhone.hasPendingBindings()) {
      return true;
    }
    if (headerInquiry.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * The Function0 given to titleView's link: invoking it calls navigateBack on the stored view
   * model and returns null in place of Unit.
   */
  public static class SubmitAction
    implements Function0
  {
    private ContactViewModel viewModel;
    
    @Override
    public Unit invoke()
    {
      viewModel.navigateBack();
      return null;
    }
    
    /**
     * Returns null for a null model, so the link gets no action instead of one holding a null
     * viewModel.
     */
    public SubmitAction setViewModel(ContactViewModel paramContactViewModel)
    {
      viewModel = paramContactViewModel;
      if (paramContactViewModel == null) {
        return null;
      }
      return this;
    }
  }
}
