/*
 * Binds a MessageViewModel to a 41-view message detail layout and routes clicks on that layout
 * back to the view model. Observable sources set bits in mDirtyFlags: six view-model properties
 * use bits 0x1 to 0x20, setViewModel uses 0x40 and invalidateAll uses 0x80. requestRebind then
 * leads to executeBindings, which clears the flags and recomputes only the values whose masks
 * overlap the captured bits. It writes text, visibility, content descriptions and listeners to the
 * cached views. The thirteen OnClickCallback listeners created in the constructor all call onClick
 * with a numeric id, and onClick turns that id into one view-model method. CallbackAction carries
 * the long-click accessibility action that opens the message.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapters;
import adapters.ViewBinder;
import callback.OnClickCallback;
import app.resources2.ColorIds;
import app.resources2.ResourceIdsD;
import textbinding.TextBindingAdapter;
import app.clinic.ui.MessageViewModel;

import jp.sytatro.kakari_clinic.enums.MessageTypeEnum;
import jp.sytatro.kakari_clinic.enums.OpenMobileAppTypeEnum;
import jp.sytatro.kakari_clinic.enums.SenderTypeEnum;
import jp.sytatro.kakari_clinic.rest.dto.base.Announcement;
import jp.sytatro.kakari_clinic.rest.dto.base.Message;
import jp.sytatro.kakari_clinic.rest.dto.response.MessageFile;
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy;
import jp.sytatro.kakari_clinic.view.AutoLinkTextView;
import jp.sytatro.kakari_clinic.view.imageView.RoundedImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MessageDetailBinding extends BaseDataBinding implements OnClickCallback.ClickHandler {
  /**
   * Both tables are null: the layout declares no included layouts and no id-only views for
   * mapBindings to collect.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Created lazily during the first bind that has a view model, then reused and rebound to
   * whichever view model is current.
   */
  private CallbackAction mCallback;

  /**
   * Bit set of pending work. The initial -1 marks everything dirty, but the constructor ends with
   * invalidateAll, which replaces it with 0x80. Bits 0x1–0x20 match local observable fields 0–5,
   * 0x40 means a new view model, and 0x80 means a full rebind.
   */
  private long mDirtyFlags = -1L;

  /**
   * Layout root; it gets no binding expression of its own, and its tag is cleared so the binding
   * tag can be set on the root.
   */
  private final LinearLayout mRootLayout;

  private final TextView mCreatedDayView;

  private final AutoLinkTextView mContentView1;

  private final TextView mReplyButton;

  private final LinearLayout mReplyContainer;

  private final AutoLinkTextView mContentView2;

  private final TextView mExpandButton;

  private final LinearLayout mContainer3;

  private final AutoLinkTextView mContentView3;

  private final TextView mTimeLabel;

  private final LinearLayout mContainer4;

  private final AutoLinkTextView mContentView4;

  private final LinearLayout mContainer5;

  private final TextView mTimeView;

  private final LinearLayout mContainer6;

  private final AutoLinkTextView mContentView5;

  private final TextView mDayLabel;

  private final LinearLayout mContainer7;

  private final AutoLinkTextView mContentView6;

  private final TextView mTimeLabel2;

  private final LinearLayout mContainer8;

  private final AutoLinkTextView mContentView7;

  private final TextView mTitleView;

  private final ImageView mIconView;

  private final LinearLayout mContainer9;

  private final AutoLinkTextView mContentView8;

  private final TextView mStatusView;

  private final TextView mTimeView2;

  private final LinearLayout mContainer10;

  private final TextView mDateView;

  private final LinearLayout mContainer11;

  private final AutoLinkTextView mContentView9;

  /**
   * Image view that shows the message file's URL and has a click action (updateContent), a
   * long-click action (openMessage) and accessibility labels for both.
   */
  private final RoundedImageView mAvatarImage;

  private final LinearLayout mContainer12;

  private final LinearLayout mContainer13;

  private final TextView mLabelView;

  private final AutoLinkTextView mContentView10;

  /**
   * Second image view for the message file URL; clicking it calls updateContent, and its
   * visibility follows the same not-image flag as mAvatarImage.
   */
  private final RoundedImageView mImageView;

  private final LinearLayout mContainer14;

  private final TextView mCountView;

  private final LinearLayout mContainer15;

  /**
   * Each listener field below wraps this binding with a fixed source id; onClick switches on that
   * id, so the pairing of field, id and view decides which view-model method a tap reaches.
   */
  private final View.OnClickListener mOnClickListener1;

  private final View.OnClickListener mOnClickListener2;

  private final View.OnClickListener mOnClickListener3;

  private final View.OnClickListener mOnClickListener4;

  private final View.OnClickListener mOnClickListener5;

  private final View.OnClickListener mOnClickListener6;

  private final View.OnClickListener mOnClickListener7;

  private final View.OnClickListener mOnClickListener8;

  private final View.OnClickListener mOnClickListener9;

  private final View.OnClickListener mOnClickListener10;

  private final View.OnClickListener mOnClickListener11;

  private final View.OnClickListener mOnClickListener12;

  private final View.OnClickListener mOnClickListener13;

  /**
   * Public entry point: mapBindings walks the inflated view tree and returns an array of 41 view
   * slots, indexed by their binding tags, for the private constructor to cache.
   */
  public MessageDetailBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private MessageDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 6 tells the base class how many local observable fields this binding registers; the ids
    // 0–5 are the cases in onFieldChange.
    super(bindingComponent, root, 6);
    this.mRootLayout = (LinearLayout) bindings[0];
    // Every cached view has its binding tag cleared after the cast, so the tag is not left behind
    // once the view is held directly in a field.
    this.mRootLayout.setTag(null);
    this.mCreatedDayView = (TextView) bindings[1];
    this.mCreatedDayView.setTag(null);
    this.mContentView1 = (AutoLinkTextView) bindings[10];
    this.mContentView1.setTag(null);
    this.mReplyButton = (TextView) bindings[11];
    this.mReplyButton.setTag(null);
    this.mReplyContainer = (LinearLayout) bindings[12];
    this.mReplyContainer.setTag(null);
    this.mContentView2 = (AutoLinkTextView) bindings[13];
    this.mContentView2.setTag(null);
    this.mExpandButton = (TextView) bindings[14];
    this.mExpandButton.setTag(null);
    this.mContainer3 = (LinearLayout) bindings[15];
    this.mContainer3.setTag(null);
    this.mContentView3 = (AutoLinkTextView) bindings[16];
    this.mContentView3.setTag(null);
    this.mTimeLabel = (TextView) bindings[17];
    this.mTimeLabel.setTag(null);
    this.mContainer4 = (LinearLayout) bindings[18];
    this.mContainer4.setTag(null);
    this.mContentView4 = (AutoLinkTextView) bindings[19];
    this.mContentView4.setTag(null);
    this.mContainer5 = (LinearLayout) bindings[2];
    this.mContainer5.setTag(null);
    this.mTimeView = (TextView) bindings[20];
    this.mTimeView.setTag(null);
    this.mContainer6 = (LinearLayout) bindings[21];
    this.mContainer6.setTag(null);
    this.mContentView5 = (AutoLinkTextView) bindings[22];
    this.mContentView5.setTag(null);
    this.mDayLabel = (TextView) bindings[23];
    this.mDayLabel.setTag(null);
    this.mContainer7 = (LinearLayout) bindings[24];
    this.mContainer7.setTag(null);
    this.mContentView6 = (AutoLinkTextView) bindings[25];
    this.mContentView6.setTag(null);
    this.mTimeLabel2 = (TextView) bindings[26];
    this.mTimeLabel2.setTag(null);
    this.mContainer8 = (LinearLayout) bindings[27];
    this.mContainer8.setTag(null);
    this.mContentView7 = (AutoLinkTextView) bindings[28];
    this.mContentView7.setTag(null);
    this.mTitleView = (TextView) bindings[29];
    this.mTitleView.setTag(null);
    this.mIconView = (ImageView) bindings[3];
    this.mIconView.setTag(null);
    this.mContainer9 = (LinearLayout) bindings[30];
    this.mContainer9.setTag(null);
    this.mContentView8 = (AutoLinkTextView) bindings[31];
    this.mContentView8.setTag(null);
    this.mStatusView = (TextView) bindings[32];
    this.mStatusView.setTag(null);
    this.mTimeView2 = (TextView) bindings[33];
    this.mTimeView2.setTag(null);
    this.mContainer10 = (LinearLayout) bindings[34];
    this.mContainer10.setTag(null);
    this.mDateView = (TextView) bindings[35];
    this.mDateView.setTag(null);
    this.mContainer11 = (LinearLayout) bindings[36];
    this.mContainer11.setTag(null);
    this.mContentView9 = (AutoLinkTextView) bindings[37];
    this.mContentView9.setTag(null);
    this.mAvatarImage = (RoundedImageView) bindings[38];
    this.mAvatarImage.setTag(null);
    this.mContainer12 = (LinearLayout) bindings[39];
    this.mContainer12.setTag(null);
    this.mContainer13 = (LinearLayout) bindings[4];
    this.mContainer13.setTag(null);
    this.mLabelView = (TextView) bindings[40];
    this.mLabelView.setTag(null);
    this.mContentView10 = (AutoLinkTextView) bindings[5];
    this.mContentView10.setTag(null);
    this.mImageView = (RoundedImageView) bindings[6];
    this.mImageView.setTag(null);
    this.mContainer14 = (LinearLayout) bindings[7];
    this.mContainer14.setTag(null);
    this.mCountView = (TextView) bindings[8];
    this.mCountView.setTag(null);
    this.mContainer15 = (LinearLayout) bindings[9];
    this.mContainer15.setTag(null);
    // Tags the root with this binding so the framework can find the binding from the view.
    setRootTag(root);
    // The listener ids match the onClick cases: 1 image click, 2 PDF container, 3 reply button, 4
    // expand button, 5 time label, 6 time view, 7 day label, 8 second time label, 9 title, 10
    // status view, 11 text long click, 12 avatar click, 13 avatar long click.
    this.mOnClickListener1 = new OnClickCallback(this, 10);
    this.mOnClickListener2 = new OnClickCallback(this, 11);
    this.mOnClickListener3 = new OnClickCallback(this, 8);
    this.mOnClickListener4 = new OnClickCallback(this, 9);
    this.mOnClickListener5 = new OnClickCallback(this, 2);
    this.mOnClickListener6 = new OnClickCallback(this, 6);
    this.mOnClickListener7 = new OnClickCallback(this, 3);
    this.mOnClickListener8 = new OnClickCallback(this, 7);
    this.mOnClickListener9 = new OnClickCallback(this, 12);
    this.mOnClickListener10 = new OnClickCallback(this, 4);
    this.mOnClickListener11 = new OnClickCallback(this, 13);
    this.mOnClickListener12 = new OnClickCallback(this, 1);
    this.mOnClickListener13 = new OnClickCallback(this, 5);
    // Called last, so the first binding pass sees every final field and listener already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: a full rebind makes the narrower bits redundant, because
        // every mask used in executeBindings includes 0x80.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock matches the writers in the onChange methods and executeBindings, so a flag set on
    // another thread is seen here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDateFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelField((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeReadFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeSenderFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4 :
        return onChangeTypeFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onChangeTitleFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Local field 0 is registered in executeBindings for the view model's senderType LiveData. Only
   * a whole-value change (fieldId 0) sets bit 0x1; any other property id is ignored and returns
   * false, so no rebind is requested.
   */
  private boolean onChangeDateFlag(androidx.lifecycle.MutableLiveData ViewModelDateFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 1 is the view model's openMobileApp ObservableField; a whole-value change sets bit
   * 0x2, which drives the status view text and its description.
   */
  private boolean onChangeViewModelField(androidx.databinding.ObservableField ViewModelField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 2 is the announcement LiveData; bit 0x4 refreshes the expand button and, through
   * mask 0xc6, also recomputes the date string that its description uses.
   */
  private boolean onChangeReadFlag(androidx.lifecycle.MutableLiveData ViewModelReadFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 3 is the contentType LiveData; bit 0x8 recomputes every type-based visibility
   * flag.
   */
  private boolean onChangeSenderFlag(androidx.lifecycle.MutableLiveData ViewModelSenderFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 4 is the deleted LiveData; bit 0x10 toggles mContainer11 and mContainer12.
   */
  private boolean onChangeTypeFlag(androidx.lifecycle.MutableLiveData ViewModelTypeFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 5 is the checked LiveData; bit 0x20 only updates the visibility of
   * mCreatedDayView.
   */
  private boolean onChangeTitleFlag(androidx.lifecycle.MutableLiveData ViewModelTitleFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setViewModel((MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x40, which every value mask except the listener-only 0x80 block includes, so a new
   * view model re-reads all properties and re-registers all six observables.
   */
  public void setViewModel(MessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    // Notifies observers of this binding that variable 16 changed, before scheduling the rebind.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    switch(sourceId) {
      // Status view tap: open the pharmacy.
      case 10: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openPharmacy();
        }
        break;
      }
      // Long click on mContentView9: open the message, the same call that case 13 and
      // CallbackAction make.
      case 11: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openMessage();
        }
        break;
      }
      // Tap on mTimeLabel2: open the reservation.
      case 8: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openReservation();
        }
        break;
      }
      // Tap on mTitleView: open the prescription.
      case 9: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openPrescription();
        }
        break;
      }
      // Click action on the PDF container mContainer14: submit the content.
      case 2: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.submitContent();
        }
        break;
      }
      // Tap on mTimeView: open the payment receipt.
      case 6: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openPaymentReceipt();
        }
        break;
      }
      // Tap on mReplyButton: open the payment.
      case 3: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openPayment();
        }
        break;
      }
      // Tap on mDayLabel: open the video chat.
      case 7: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openVideoChat();
        }
        break;
      }
      // Tap on mAvatarImage: update the content; case 1 does the same for mImageView.
      case 12: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.updateContent();
        }
        break;
      }
      // Tap on mExpandButton: open the announcement.
      case 4: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openAnnouncement();
        }
        break;
      }
      // Long click on mAvatarImage: open the message.
      case 13: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openMessage();
        }
        break;
      }
      // Tap on mImageView: update the content.
      case 1: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.updateContent();
        }
        break;
      }
      // Tap on mTimeLabel: open the reservation detail.
      case 5: {
        // viewModel
        MessageViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openReservationDetail();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock: a change reported while this pass runs sets fresh bits in
    // mDirtyFlags and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once so the whole pass uses a single view model even if setViewModel runs at the same
    // time.
    MessageViewModel viewModel = mViewModel;
    boolean announcementPresent;
    boolean isPdf;
    boolean isReservation;
    boolean notTelemedicine;
    String imageViewDescription;
    String container13Description;
    boolean deleted;
    boolean notSupported;
    boolean notSenderFlag;
    CallbackAction longClickCallback;
    String mobileAppText;
    boolean notReservation;
    boolean notPdf;
    boolean notMobileApp;
    boolean notPrescriptionPharmacy;
    String labelViewDescription;
    String container8Description;
    String contentView9Description;
    String avatarImageDescription;
    String container15Description;
    String container7Description;
    String container14Description;
    String titleViewDescription;
    String content;
    boolean notPaymentReceipt;
    boolean notInsuranceCardUpload;
    boolean noAnnouncement;
    int announcementColor;
    String createdDay;
    String container4Description;
    String container6Description;
    String dateTime;
    boolean notDeleted;
    MessageTypeEnum messageType;
    boolean senderFlag;
    String url;
    boolean notClinicAnnouncement;
    String createdTime;
    String replyButtonDescription;
    boolean notChecked;
    String statusViewDescription;
    boolean notPaymentDetails;
    Announcement announcement;
    String timeViewDescription;
    String timeLabel2Description;
    boolean isImage;
    String dayLabelDescription;
    String container9Description;
    String prescriptionLabel;
    String timeLabelDescription;
    String container3Description;
    String replyContainerDescription;
    boolean notImage;
    // 0xff covers every externally set bit. When none is set, the large else branch only gives the
    // locals their defaults.
    if ((dirtyFlags & 0xffL) != 0L) {
      // Mask 0xc1 means a senderType change, a new view model or a full rebind. A null view model,
      // LiveData or value gives senderFlag false and notSenderFlag true.
      if ((dirtyFlags & 0xc1L) != 0L) {
        androidx.lifecycle.LiveData viewModelSenderType;
        if (viewModel != null) {
          // read viewModel.senderType
          viewModelSenderType = viewModel.getSenderType();
        } else {
          viewModelSenderType = null;
        }
        // Registration has to run on every pass through this branch, even with a null LiveData, so
        // that switching view models detaches the old observer from local field 0.
        updateLiveDataRegistration(0, viewModelSenderType);
        SenderTypeEnum senderType;
        if (viewModelSenderType != null) {
          senderType = (SenderTypeEnum) viewModelSenderType.getValue();
        } else {
          senderType = null;
        }
        if (senderType != null) {
          senderFlag = senderType.getFlag();
        } else {
          senderFlag = false;
        }
        notSenderFlag = !senderFlag;
      } else {
        senderFlag = false;
        notSenderFlag = false;
      }
      long openMobileAppDirty = dirtyFlags & 0xc2L;
      if (openMobileAppDirty != 0L) {
        androidx.databinding.ObservableField viewModelOpenMobileApp;
        if (viewModel != null) {
          // read viewModel.openMobileApp
          viewModelOpenMobileApp = viewModel.getOpenMobileApp();
        } else {
          viewModelOpenMobileApp = null;
        }
        updateRegistration(1, viewModelOpenMobileApp);
        // Only the SUGI value picks the partner label. A null field or value compares unequal and
        // falls back to the mobile-app label.
        boolean isPartnerApp = (viewModelOpenMobileApp != null ? (OpenMobileAppTypeEnum) viewModelOpenMobileApp.get() : null) == OpenMobileAppTypeEnum.SUGI;
        if (openMobileAppDirty != 0L) {
          // The high bits set on the local copy only record which branch was taken; of all such
          // bits, only 0x400 and 0x1000 are tested later in this pass.
          dirtyFlags |= isPartnerApp ? 0x200000L : 0x100000L;
        }
        Resources resources;
        int labelId;
        if (isPartnerApp) {
          resources = mStatusView.getResources();
          labelId = ResourceIdsD.partnerAppLabel;
        } else {
          resources = mStatusView.getResources();
          labelId = ResourceIdsD.mobileAppLabel;
        }
        mobileAppText = resources.getString(labelId);
      } else {
        mobileAppText = null;
      }
      // Mask 0xc0 covers only a new view model or a full rebind. messageFile and message are plain
      // getters with no registration, so their values refresh only on those two events.
      if ((dirtyFlags & 0xc0L) != 0L) {
        MessageFile messageFile;
        if (viewModel != null) {
          // The callback object is reused across passes. bind points it at the current view model
          // and returns null when that model is null, which leaves the long-click accessibility
          // action without a callback.
          CallbackAction callback = this.mCallback;
          if (callback == null) {
            callback = new CallbackAction();
            this.mCallback = callback;
          }
          longClickCallback = callback.bind(viewModel);
          // read viewModel.messageFile
          messageFile = viewModel.getMessageFile();
        } else {
          longClickCallback = null;
          messageFile = null;
        }
        if (messageFile != null) {
          url = messageFile.getUrl();
        } else {
          url = null;
        }
      } else {
        longClickCallback = null;
        url = null;
      }
      // Mask 0xc4: the announcement LiveData changed, or the view model or a full rebind did.
      long announcementDirty = dirtyFlags & 0xc4L;
      if (announcementDirty != 0L) {
        androidx.lifecycle.LiveData viewModelAnnouncement;
        if (viewModel != null) {
          // read viewModel.announcement
          viewModelAnnouncement = viewModel.getAnnouncement();
        } else {
          viewModelAnnouncement = null;
        }
        updateLiveDataRegistration(2, viewModelAnnouncement);
        if (viewModelAnnouncement != null) {
          announcement = (Announcement) viewModelAnnouncement.getValue();
        } else {
          announcement = null;
        }
        announcementPresent = announcement != null;
        noAnnouncement = announcement == null;
        if (announcementDirty != 0L) {
          dirtyFlags |= noAnnouncement ? 0x80800L : 0x40400L;
        }
        // The expand button colour uses the disabled colour id when there is no announcement and
        // the enabled colour id otherwise; the same presence flag later enables or disables the
        // button.
        announcementColor = ViewDataBinding.getColorFromResource(mExpandButton, noAnnouncement ? ColorIds.textDisabled : ColorIds.textEnabled);
      } else {
        announcementColor = 0;
        announcement = null;
        announcementPresent = false;
        noAnnouncement = false;
      }
      // Mask 0xc8 recomputes every type flag from a single contentType read. With a null type
      // every is-flag is false, so every not-flag is true, and notMobileApp is true because null
      // differs from KAKARI_MOBILE_APP.
      long contentTypeDirty = dirtyFlags & 0xc8L;
      if (contentTypeDirty != 0L) {
        androidx.lifecycle.LiveData viewModelContentType;
        if (viewModel != null) {
          // read viewModel.contentType
          viewModelContentType = viewModel.getContentType();
        } else {
          viewModelContentType = null;
        }
        updateLiveDataRegistration(3, viewModelContentType);
        if (viewModelContentType != null) {
          messageType = (MessageTypeEnum) viewModelContentType.getValue();
        } else {
          messageType = null;
        }
        boolean isClinicAnnouncement = messageType == MessageTypeEnum.CLINIC_ANNOUNCEMENT;
        boolean isPaymentReceipt = messageType == MessageTypeEnum.PAYMENT_RECEIPT;
        notSupported = messageType == MessageTypeEnum.NOT_SUPPORTED;
        isReservation = messageType == MessageTypeEnum.RESERVATION;
        notMobileApp = messageType != MessageTypeEnum.KAKARI_MOBILE_APP;
        isPdf = messageType == MessageTypeEnum.PDF;
        boolean isPrescriptionPharmacy = messageType == MessageTypeEnum.PRESCRIPTION_PHARMACY;
        boolean isPaymentDetails = messageType == MessageTypeEnum.PAYMENT_DETAILS;
        boolean isInsuranceCardUpload = messageType == MessageTypeEnum.INSURANCE_CARD_UPLOAD;
        isImage = messageType == MessageTypeEnum.IMAGE;
        boolean isTelemedicine = messageType == MessageTypeEnum.TELEMEDICINE;
        if (contentTypeDirty != 0L) {
          if (notSupported) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
          dirtyFlags |= isImage ? 0x20000L : 0x10000L;
        }
        notClinicAnnouncement = !isClinicAnnouncement;
        notPaymentReceipt = !isPaymentReceipt;
        notReservation = !isReservation;
        notPdf = !isPdf;
        notPrescriptionPharmacy = !isPrescriptionPharmacy;
        notPaymentDetails = !isPaymentDetails;
        notInsuranceCardUpload = !isInsuranceCardUpload;
        notImage = !isImage;
        notTelemedicine = !isTelemedicine;
      } else {
        isPdf = false;
        notClinicAnnouncement = false;
        notSupported = false;
        notTelemedicine = false;
        isReservation = false;
        notMobileApp = false;
        notPrescriptionPharmacy = false;
        messageType = null;
        notPaymentReceipt = false;
        notPaymentDetails = false;
        notInsuranceCardUpload = false;
        isImage = false;
        notReservation = false;
        notPdf = false;
        notImage = false;
      }
      // Mask 0xc6 also includes announcement (0x4) and openMobileApp (0x2) changes, because the
      // expand button and status view descriptions need dateTime even when the message itself has
      // not changed.
      if ((dirtyFlags & 0xc6L) != 0L) {
        Message message;
        if (viewModel != null) {
          // read viewModel.message
          message = viewModel.getMessage();
        } else {
          message = null;
        }
        // The content text and prescription label are recomputed only for 0xc0. A pass triggered
        // only by 0x2 or 0x4 re-reads the dates and leaves the content-based descriptions null,
        // which is harmless because their view writes are also gated by 0xc0.
        long messageDirty = dirtyFlags & 0xc0L;
        if (messageDirty != 0L) {
          PrescriptionPharmacy prescriptionPharmacy;
          if (message != null) {
            content = message.getContent();
            prescriptionPharmacy = message.getPrescriptionPharmacy();
          } else {
            content = null;
            prescriptionPharmacy = null;
          }
          boolean noPrescriptionPharmacy = prescriptionPharmacy == null;
          if (messageDirty != 0L) {
            // A message with no PrescriptionPharmacy gets the plain prescription label; one with a
            // pharmacy gets the pharmacy label.
            dirtyFlags |= noPrescriptionPharmacy ? 0x200L : 0x100L;
          }
          Resources resources;
          int labelId;
          if (noPrescriptionPharmacy) {
            resources = mTitleView.getResources();
            labelId = ResourceIdsD.prescriptionLabel;
          } else {
            resources = mTitleView.getResources();
            labelId = ResourceIdsD.prescriptionPharmacyLabel;
          }
          prescriptionLabel = resources.getString(labelId);
        } else {
          content = null;
          prescriptionLabel = null;
        }
        if (message != null) {
          createdDay = message.getCreatedDay();
          createdTime = message.getCreatedTime();
        } else {
          createdDay = null;
          createdTime = null;
        }
        // read viewModel.message.createdDay + viewModel.message.createdTime
        dateTime = createdDay + createdTime;
        // Each accessibility description fills a format resource with the content or a fixed
        // label, plus dateTime. For example, mTitleView's description fills
        // labelDateDescriptionFormat with the prescription label chosen above.
        if ((dirtyFlags & 0xc0L) != 0L) {
          dayLabelDescription = mDayLabel.getResources().getString(ResourceIdsD.labelDateDescriptionFormat, mDayLabel.getResources().getString(ResourceIdsD.paymentReceiptLabel), dateTime);
          labelViewDescription = mLabelView.getResources().getString(ResourceIdsD.sentDescriptionFormat, mLabelView.getResources().getString(ResourceIdsD.deletedMessageLabel), dateTime);
          container9Description = mContainer9.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          container3Description = mContainer3.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          timeLabelDescription = mTimeLabel.getResources().getString(ResourceIdsD.labelDateDescriptionFormat, mTimeLabel.getResources().getString(ResourceIdsD.telemedicineLabel), dateTime);
          avatarImageDescription = mAvatarImage.getResources().getString(ResourceIdsD.sentImageDescriptionFormat, dateTime);
          container8Description = mContainer8.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          contentView9Description = mContentView9.getResources().getString(ResourceIdsD.sentDescriptionFormat, content, dateTime);
          timeViewDescription = mTimeView.getResources().getString(ResourceIdsD.labelDateDescriptionFormat, mTimeView.getResources().getString(ResourceIdsD.paymentDetailsLabel), dateTime);
          container4Description = mContainer4.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          container15Description = mContainer15.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          replyContainerDescription = mReplyContainer.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          replyButtonDescription = mReplyButton.getResources().getString(ResourceIdsD.labelDateDescriptionFormat, mReplyButton.getResources().getString(ResourceIdsD.reservationLabel), dateTime);
          container6Description = mContainer6.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          container7Description = mContainer7.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          container14Description = mContainer14.getResources().getString(ResourceIdsD.pdfDescriptionFormat, content, dateTime);
          titleViewDescription = mTitleView.getResources().getString(ResourceIdsD.labelDateDescriptionFormat, prescriptionLabel, dateTime);
          timeLabel2Description = mTimeLabel2.getResources().getString(ResourceIdsD.labelDateDescriptionFormat, mTimeLabel2.getResources().getString(ResourceIdsD.insuranceCardUploadLabel), dateTime);
          container13Description = mContainer13.getResources().getString(ResourceIdsD.contentDateDescriptionFormat, content, dateTime);
          imageViewDescription = mImageView.getResources().getString(ResourceIdsD.imageDescriptionFormat, dateTime);
        } else {
          imageViewDescription = null;
          timeLabel2Description = null;
          container13Description = null;
          container6Description = null;
          dayLabelDescription = null;
          labelViewDescription = null;
          container3Description = null;
          container9Description = null;
          timeLabelDescription = null;
          container8Description = null;
          contentView9Description = null;
          avatarImageDescription = null;
          timeViewDescription = null;
          container15Description = null;
          replyContainerDescription = null;
          container4Description = null;
          replyButtonDescription = null;
          container7Description = null;
          container14Description = null;
          titleViewDescription = null;
        }
        // The status view description depends on mobileAppText, so it is rebuilt whenever the 0x2
        // bit is set as well as for 0xc0.
        if ((dirtyFlags & 0xc2L) != 0L) {
          statusViewDescription = mStatusView.getResources().getString(ResourceIdsD.labelDateDescriptionFormat, mobileAppText, dateTime);
        } else {
          statusViewDescription = null;
        }
      } else {
        statusViewDescription = null;
        imageViewDescription = null;
        timeLabel2Description = null;
        container13Description = null;
        container6Description = null;
        dateTime = null;
        createdDay = null;
        createdTime = null;
        dayLabelDescription = null;
        labelViewDescription = null;
        container3Description = null;
        container9Description = null;
        timeLabelDescription = null;
        container8Description = null;
        contentView9Description = null;
        avatarImageDescription = null;
        timeViewDescription = null;
        container15Description = null;
        replyContainerDescription = null;
        container4Description = null;
        replyButtonDescription = null;
        container7Description = null;
        container14Description = null;
        prescriptionLabel = null;
        titleViewDescription = null;
        content = null;
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        androidx.lifecycle.LiveData viewModelDeleted;
        if (viewModel != null) {
          // read viewModel.deleted
          viewModelDeleted = viewModel.getDeleted();
        } else {
          viewModelDeleted = null;
        }
        updateLiveDataRegistration(4, viewModelDeleted);
        // safeUnbox turns a missing LiveData or a null value into false, so deleted defaults to
        // false and notDeleted to true.
        deleted = ViewDataBinding.safeUnbox(viewModelDeleted != null ? (Boolean) viewModelDeleted.getValue() : null);
        notDeleted = ViewDataBinding.safeUnbox(!deleted);
      } else {
        deleted = false;
        notDeleted = false;
      }
      if ((dirtyFlags & 0xe0L) != 0L) {
        androidx.lifecycle.LiveData viewModelChecked;
        if (viewModel != null) {
          // read viewModel.checked
          viewModelChecked = viewModel.getChecked();
        } else {
          viewModelChecked = null;
        }
        updateLiveDataRegistration(5, viewModelChecked);
        // A null or missing checked value counts as false, which makes notChecked true.
        notChecked = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelChecked != null ? (Boolean) viewModelChecked.getValue() : null));
      } else {
        notChecked = false;
      }
    } else {
      // Nothing relevant is dirty: every local gets a default, and because every view write below
      // is masked, none of these defaults is written.
      container3Description = null;
      content = null;
      timeLabelDescription = null;
      notSupported = false;
      url = null;
      createdTime = null;
      longClickCallback = null;
      messageType = null;
      replyButtonDescription = null;
      createdDay = null;
      replyContainerDescription = null;
      dateTime = null;
      prescriptionLabel = null;
      notDeleted = false;
      deleted = false;
      mobileAppText = null;
      statusViewDescription = null;
      senderFlag = false;
      isImage = false;
      notSenderFlag = false;
      noAnnouncement = false;
      announcementColor = 0;
      announcement = null;
      announcementPresent = false;
      notMobileApp = false;
      notPrescriptionPharmacy = false;
      notInsuranceCardUpload = false;
      notPaymentReceipt = false;
      isPdf = false;
      notPaymentDetails = false;
      notTelemedicine = false;
      isReservation = false;
      notClinicAnnouncement = false;
      notChecked = false;
      container14Description = null;
      labelViewDescription = null;
      container9Description = null;
      titleViewDescription = null;
      timeLabel2Description = null;
      container7Description = null;
      dayLabelDescription = null;
      container6Description = null;
      timeViewDescription = null;
      container4Description = null;
      container13Description = null;
      imageViewDescription = null;
      avatarImageDescription = null;
      container8Description = null;
      contentView9Description = null;
      container15Description = null;
      notReservation = false;
      notPdf = false;
      notImage = false;
    }
    // batch finished
    boolean isText;
    // Only reachable as true when 0x1000 was set, meaning the type is not NOT_SUPPORTED and was
    // just recomputed.
    if ((dirtyFlags & 0x1000L) != 0L && messageType == MessageTypeEnum.TEXT) {
      isText = true;
    } else {
      isText = false;
    }
    long typeDirty = dirtyFlags & 0xc8L;
    boolean isFileType;
    if (typeDirty != 0L) {
      // A file icon is wanted for IMAGE or PDF. For a null type both are false, so isFileType is
      // false.
      isFileType = isImage ? true : isPdf;
    } else {
      isFileType = false;
    }
    String expandButtonText = (dirtyFlags & 0x400L) != 0L && announcement != null ? announcement.getTitle() : null;
    String expandButtonDescription;
    // Without an announcement the title comes from the noAnnouncementTitle resource. In both cases
    // the description combines the title with dateTime.
    if ((dirtyFlags & 0xc4L) != 0L) {
      // without an announcement the button shows the default title
      if (noAnnouncement) {
        expandButtonText = mExpandButton.getResources().getString(ResourceIdsD.noAnnouncementTitle);
      }
      expandButtonDescription = mExpandButton.getResources().getString(ResourceIdsD.announcementDescriptionFormat, expandButtonText, dateTime);
    } else {
      expandButtonText = null;
      expandButtonDescription = null;
    }
    boolean notText;
    // Example: TEXT gives isText true and notText false, so mContentView9 and mContainer13 receive
    // false. NOT_SUPPORTED skips the 0x1000 path but is forced to isText true here. A null type
    // leaves isText false, so notText is true.
    if (typeDirty != 0L) {
      // unsupported messages are shown like text messages
      if (notSupported) {
        isText = true;
      }
      notText = !isText;
      if (typeDirty != 0L) {
        dirtyFlags |= !isText ? 0x8000L : 0x4000L;
      }
    } else {
      notText = false;
    }
    long visibilityDirty = dirtyFlags & 0xc8L;
    // True when the message is not text or is a reservation. It is used only for mContainer13's
    // visibility and is false when the type mask is clean.
    boolean notTextOrReservation = visibilityDirty != 0L ? notText ? true : isReservation : false;
    // All writes that depend on the message, its file or the view model's callback happen together
    // under 0xc0.
    if ((dirtyFlags & 0xc0L) != 0L) {
      TextBindingAdapter.setText(mCreatedDayView, createdDay);
      TextBindingAdapter.setText(mContentView1, content);
      TextBindingAdapter.setText(mContentView2, content);
      TextBindingAdapter.setText(mContentView3, content);
      TextBindingAdapter.setText(mContentView4, content);
      TextBindingAdapter.setText(mContentView5, content);
      TextBindingAdapter.setText(mContentView6, content);
      TextBindingAdapter.setText(mContentView7, content);
      TextBindingAdapter.setText(mTitleView, prescriptionLabel);
      TextBindingAdapter.setText(mContentView8, content);
      TextBindingAdapter.setText(mTimeView2, createdTime);
      TextBindingAdapter.setText(mDateView, createdTime);
      TextBindingAdapter.setText(mContentView9, content);
      // The long-click accessibility label is attached together with longClickCallback, which may
      // be null when there is no view model.
      ViewBinder.setAccessibilityActions(mContentView9, null, mContentView9.getResources().getString(ResourceIdsD.longClickActionLabel), longClickCallback, null);
      // Both image views load the same file URL; url is null when the view model or its
      // messageFile is null.
      ImageBindingAdapters.loadImage(mAvatarImage, url);
      ViewBinder.setAccessibilityActions(mAvatarImage, mAvatarImage.getResources().getString(ResourceIdsD.imageClickActionLabel), mAvatarImage.getResources().getString(ResourceIdsD.longClickActionLabel), longClickCallback, null);
      TextBindingAdapter.setText(mContentView10, content);
      ImageBindingAdapters.loadImage(mImageView, url);
      // The PDF container's click action uses listener id 2, so activating it calls submitContent.
      ViewBinder.setClickAction(mContainer14, mOnClickListener5, content, mContainer14.getResources().getString(ResourceIdsD.pdfClickActionLabel), null, null);
      TextBindingAdapter.setText(mCountView, content);
      // Content descriptions are written only on API level 4 or newer, the level at which
      // View.setContentDescription appeared.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        mReplyButton.setContentDescription(replyButtonDescription);
        mReplyContainer.setContentDescription(replyContainerDescription);
        mContainer3.setContentDescription(container3Description);
        mTimeLabel.setContentDescription(timeLabelDescription);
        mContainer4.setContentDescription(container4Description);
        mTimeView.setContentDescription(timeViewDescription);
        mContainer6.setContentDescription(container6Description);
        mDayLabel.setContentDescription(dayLabelDescription);
        mContainer7.setContentDescription(container7Description);
        mTimeLabel2.setContentDescription(timeLabel2Description);
        mContainer8.setContentDescription(container8Description);
        mTitleView.setContentDescription(titleViewDescription);
        mContainer9.setContentDescription(container9Description);
        mContentView9.setContentDescription(contentView9Description);
        mAvatarImage.setContentDescription(avatarImageDescription);
        mContainer13.setContentDescription(container13Description);
        mLabelView.setContentDescription(labelViewDescription);
        mImageView.setContentDescription(imageViewDescription);
        mContainer14.setContentDescription(container14Description);
        mContainer15.setContentDescription(container15Description);
      }
    }
    // Mask 0xe0: the checked value changed, or the view model or a full rebind did.
    if ((dirtyFlags & 0xe0L) != 0L) {
      ViewBinder.setGone(mCreatedDayView, notChecked);
    }
    // Listeners and fixed accessibility labels do not depend on any view-model value, so they are
    // attached only on a full rebind, starting with the one the constructor requests.
    if ((dirtyFlags & 0x80L) != 0L) {
      mReplyButton.setOnClickListener(mOnClickListener7);
      mExpandButton.setOnClickListener(mOnClickListener10);
      ViewBinder.setAccessibilityActions(mExpandButton, mExpandButton.getResources().getString(ResourceIdsD.announcementClickActionLabel), null, null, null);
      mTimeLabel.setOnClickListener(mOnClickListener13);
      mTimeView.setOnClickListener(mOnClickListener6);
      mDayLabel.setOnClickListener(mOnClickListener8);
      mTimeLabel2.setOnClickListener(mOnClickListener3);
      mTitleView.setOnClickListener(mOnClickListener4);
      mStatusView.setOnClickListener(mOnClickListener1);
      ViewBinder.setOnLongClick(mContentView9, mOnClickListener2);
      mAvatarImage.setOnClickListener(mOnClickListener9);
      ViewBinder.setOnLongClick(mAvatarImage, mOnClickListener11);
      mImageView.setOnClickListener(mOnClickListener12);
      ViewBinder.setAccessibilityActions(mImageView, mImageView.getResources().getString(ResourceIdsD.imageClickActionLabel), null, null, null);
    }
    // Every type-based visibility is written under the 0xc8 mask, so each view receives the flag
    // computed in the same pass.
    if (visibilityDirty != 0L) {
      ViewBinder.setGone(mReplyContainer, notClinicAnnouncement);
      ViewBinder.setGone(mContainer3, notTelemedicine);
      ViewBinder.setGone(mContainer4, notPaymentDetails);
      ViewBinder.setGone(mContainer6, notPaymentReceipt);
      ViewBinder.setGone(mContainer7, notInsuranceCardUpload);
      ViewBinder.setGone(mContainer8, notPrescriptionPharmacy);
      // Unlike the other views, the icon is passed to setVisibleOrInvisible rather than setGone.
      ViewBinder.setVisibleOrInvisible(mIconView, isFileType);
      ViewBinder.setGone(mContainer9, notMobileApp);
      ViewBinder.setGone(mContentView9, notText);
      ViewBinder.setGone(mAvatarImage, notImage);
      ViewBinder.setGone(mContainer13, notTextOrReservation);
      ViewBinder.setGone(mImageView, notImage);
      ViewBinder.setGone(mContainer14, notPdf);
      ViewBinder.setGone(mContainer15, notReservation);
    }
    // Expand button state: description, enabled flag, text and colour are all derived from the
    // same announcement read.
    if ((dirtyFlags & 0xc4L) != 0L) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        mExpandButton.setContentDescription(expandButtonDescription);
      }
      mExpandButton.setEnabled(announcementPresent);
      TextBindingAdapter.setText(mExpandButton, expandButtonText);
      mExpandButton.setTextColor(announcementColor);
    }
    // The two containers receive complementary sender flags, notSenderFlag and senderFlag.
    if ((dirtyFlags & 0xc1L) != 0L) {
      ViewBinder.setGone(mContainer5, notSenderFlag);
      ViewBinder.setGone(mContainer10, senderFlag);
    }
    // Status view text and description both use the label chosen from openMobileApp.
    if ((dirtyFlags & 0xc2L) != 0L) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        mStatusView.setContentDescription(statusViewDescription);
      }
      TextBindingAdapter.setText(mStatusView, mobileAppText);
    }
    // mContainer11 and mContainer12 receive complementary deleted flags.
    if ((dirtyFlags & 0xd0L) != 0L) {
      ViewBinder.setGone(mContainer11, deleted);
      ViewBinder.setGone(mContainer12, notDeleted);
    }
  }

  /**
   * Function0 handed to ViewBinder.setAccessibilityActions as the long-click action. invoke
   * dereferences value, so it should run only on an instance that bind returned, and bind returns
   * null rather than this for a null view model.
   */
  public static class CallbackAction implements Function0 {
    private MessageViewModel value;
    @Override
    public Unit invoke() {
      this.value.openMessage();
      // Returns null for Unit; only the openMessage side effect matters.
      return null;
    }
    public CallbackAction bind(MessageViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
}
