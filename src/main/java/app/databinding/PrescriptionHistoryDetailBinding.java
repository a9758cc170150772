/*
 * Binds a prescription history detail screen's views to PrescriptionHistoryDetailViewModel through
 * Android data binding. The constructor pulls the inflated views out of the layout by slot index,
 * wires five ClickHandler listeners and forces a full first bind. Four LiveData sources
 * (canResend, detail, preferredAcceptOn, currentTime) are observed, and each change sets its own
 * bit in a shared dirty mask. executeBindings later reads and clears that mask under the object
 * lock, recomputes only the values whose bits are set and pushes them to the views. Clicks and
 * swipe-to-refresh are routed back to whichever view model is current when they fire.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import adapters.TextFormatter;
import adapters.TextViewBinder;
import adapters.ViewBinder;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.enums.GenericChemicalTypeEnum;
import jp.sytatro.kakari_clinic.enums.PrescriptionHistoryStatusEnum;
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionHistoryDetail;
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionHistoryPharmacy;
import jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailViewModel;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;

public class PrescriptionHistoryDetailBinding extends PrescriptionHistoryDetailBindingBase implements ClickHandler.Listener {
	/**
	 * Null means the layout has no included layouts for mapBindings to resolve.
	 */
	private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

	/**
	 * Views that carry an id but no binding expression are given slots 32 to 42 here, after the
	 * slots 0 to 31 that mapBindings fills from the layout's binding tags.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.appBarLayout, 32);
		sViewsWithIds.put(ViewIds.toolbar, 33);
		sViewsWithIds.put(ViewIds.scrollView, 34);
		sViewsWithIds.put(ViewIds.progressText, 35);
		sViewsWithIds.put(ViewIds.progressTitle, 36);
		sViewsWithIds.put(ViewIds.endGuideline, 37);
		sViewsWithIds.put(ViewIds.startGuideline, 38);
		sViewsWithIds.put(ViewIds.headerText, 39);
		sViewsWithIds.put(ViewIds.headerDivider, 40);
		sViewsWithIds.put(ViewIds.headerSubText, 41);
		sViewsWithIds.put(ViewIds.footerLayout, 42);
	}

	private long mDirtyFlags = -1;


	private final CoordinatorLayout coordinatorLayout;

	private final TextView statusLabel;

	private final TextView rejectedLabel;

	private final LinearLayout commentContainer;

	private final TextView resendLabel;

	private final AppCompatButton resendButton;

	private final TextView sentAtText;

	private final TextView pharmacyPhoneText;

	private final TextView currentTimeText;

	private final TextView genericMedicineText;

	private final TextView commentText;

	private final TextView backButton;

	private final ConstraintLayout contentLayout;

	private final View.OnClickListener mapClickListener;

	private final View.OnClickListener pharmacyClickListener;

	private final View.OnClickListener resendClickListener;

	private final View.OnClickListener telClickListener;

	private final View.OnClickListener backClickListener;

	private RefreshListener refreshListener;

	public PrescriptionHistoryDetailBinding(DataBindingComponent bindingComponent, View root) {
		// 43 is the total slot count, covering indices 0 to 42 of the objects array used by the
		// private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sBindingComponent, sViewsWithIds));
	}

	private PrescriptionHistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// The 4 is the number of observable local fields, matching registration ids 0 to 3 used in
		// executeBindings; each cast index must equal the slot the layout assigned that view, or
		// the cast fails at inflation.
		super(bindingComponent, root, 4, (TextView) objects[27], (TextView) objects[39], (View) objects[40], (Guideline) objects[38], (TextView) objects[28], (TextView) objects[41], (AppBarLayout) objects[32], (Guideline) objects[37], (TextView) objects[26], (AppCompatButton) objects[25], (TextView) objects[23], (AppCompatButton) objects[24], (NestedScrollView) objects[34], (LinearLayout) objects[42], (TextView) objects[7], (TextView) objects[17], (TextView) objects[36], (TextView) objects[9], (TextView) objects[12], (TextView) objects[15], (TextView) objects[6], (TextView) objects[10], (TextView) objects[13], (TextView) objects[16], (TextView) objects[35], (TextView) objects[8], (TextView) objects[11], (TextView) objects[14], (SwipeRefreshLayout) objects[1], (Toolbar) objects[33]);
		// Clearing the tags removes the binding markers that mapBindings used to locate these
		// views.
		this.preferredAcceptOnText.setTag((Object) null);
		this.preferredAcceptTimeLabel.setTag((Object) null);
		this.coordinatorLayout = (CoordinatorLayout) objects[0];
		this.coordinatorLayout.setTag((Object) null);
		this.statusLabel = (TextView) objects[18];
		this.statusLabel.setTag((Object) null);
		this.rejectedLabel = (TextView) objects[19];
		this.rejectedLabel.setTag((Object) null);
		this.commentContainer = (LinearLayout) objects[2];
		this.commentContainer.setTag((Object) null);
		this.resendLabel = (TextView) objects[20];
		this.resendLabel.setTag((Object) null);
		this.resendButton = (AppCompatButton) objects[21];
		this.resendButton.setTag((Object) null);
		this.sentAtText = (TextView) objects[22];
		this.sentAtText.setTag((Object) null);
		this.pharmacyPhoneText = (TextView) objects[29];
		this.pharmacyPhoneText.setTag((Object) null);
		this.currentTimeText = (TextView) objects[3];
		this.currentTimeText.setTag((Object) null);
		this.genericMedicineText = (TextView) objects[30];
		this.genericMedicineText.setTag((Object) null);
		this.commentText = (TextView) objects[31];
		this.commentText.setTag((Object) null);
		this.backButton = (TextView) objects[4];
		this.backButton.setTag((Object) null);
		this.contentLayout = (ConstraintLayout) objects[5];
		this.contentLayout.setTag((Object) null);
		this.pharmacyButton.setTag((Object) null);
		this.mapButton.setTag((Object) null);
		this.pharmacyNameText.setTag((Object) null);
		this.telText.setTag((Object) null);
		this.sentLabel.setTag((Object) null);
		this.waitingLabel.setTag((Object) null);
		this.confirmedText.setTag((Object) null);
		this.prescriptingText.setTag((Object) null);
		this.waitingText.setTag((Object) null);
		this.sentIndicator.setTag((Object) null);
		this.confirmedIndicator.setTag((Object) null);
		this.prescriptingIndicator.setTag((Object) null);
		this.waitingIndicator.setTag((Object) null);
		this.confirmedIcon.setTag((Object) null);
		this.prescriptingIcon.setTag((Object) null);
		this.waitingIcon.setTag((Object) null);
		this.refreshLayout.setTag((Object) null);
		// Tags the root so the binding can be looked up again from its root view.
		setRootTag(root);
		// Each listener carries a source id that handleClick switches on: back 1, resend 2, tel 3,
		// map 4, pharmacy 5.
		this.mapClickListener = new ClickHandler(this, 4);
		this.pharmacyClickListener = new ClickHandler(this, 5);
		this.resendClickListener = new ClickHandler(this, 2);
		this.telClickListener = new ClickHandler(this, 3);
		this.backClickListener = new ClickHandler(this, 1);
		// Guarantees the first executeBindings pass runs every branch, since no LiveData has been
		// registered yet.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the whole mask with bit 32 only; every mask tested in executeBindings
			// includes 32, so all values are recomputed and the click listeners are attached.
			this.mDirtyFlags = 32;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field ids match the updateLiveDataRegistration ids in executeBindings; a true
		// return makes ViewDataBinding schedule a rebind, while an unknown id returns false and
		// nothing is redrawn.
		switch (localFieldId) {
			case 0:
				return onChangeCanResend((MutableLiveData) object, fieldId);
			case 1:
				return onChangeDetail((MutableLiveData) object, fieldId);
			case 2:
				return onChangePreferredAcceptOn((MutableLiveData) object, fieldId);
			case 3:
				return onChangeCurrentTime((MutableLiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeDetail(MutableLiveData detail, int fieldId) {
		// Only field id 0, meaning the whole LiveData value changed, marks the detail dirty; any
		// other field id is ignored.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		return true;
	}

	private boolean onChangePreferredAcceptOn(MutableLiveData preferredAcceptOn, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		return true;
	}

	private boolean onChangeCanResend(MutableLiveData canResend, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			// Bit 1 drives the contentLayout visibility branch.
			this.mDirtyFlags |= 1;
		}
		return true;
	}

	private boolean onChangeCurrentTime(MutableLiveData currentTime, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			// Bit 8 drives only the current time label branch.
			this.mDirtyFlags |= 8;
		}
		return true;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean bound = true;
		// 16 is the id of the viewModel variable; any other id is reported as not bound so the
		// caller can try elsewhere.
		if (16 == variableId) {
			setViewModel((PrescriptionHistoryDetailViewModel) variable);
		} else {
			bound = false;
		}
		return bound;
	}

	@Override
	public void setViewModel(PrescriptionHistoryDetailViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// Bit 16 is in every value mask (48, 49, 50, 52, 56), so a new view model re-registers
			// all four LiveData sources and recomputes every value, but it does not re-attach
			// click listeners, which depend on bit 32 only.
			this.mDirtyFlags |= 16;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		// The field is read once so all branches see the same model; with no model bound, every
		// click is silently dropped.
		PrescriptionHistoryDetailViewModel viewModel = this.viewModel;
		switch (sourceId) {
			// The back button's listener carries id 1 and therefore runs reload, and the resend
			// button's id 2 runs onTopClicked.
			case 1:
				if (viewModel != null) {
					viewModel.reload();
				}
				break;
			case 2:
				if (viewModel != null) {
					viewModel.onTopClicked();
				}
				break;
			case 3:
				if (viewModel != null) {
					viewModel.onTelClicked();
				}
				break;
			case 4:
				if (viewModel != null) {
					viewModel.onMapClicked();
				}
				break;
			case 5:
				if (viewModel != null) {
					viewModel.onPharmacyClicked();
				}
				break;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so a LiveData change that arrives while binding
			// runs sets fresh bits and triggers another pass rather than being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		PrescriptionHistoryDetailViewModel viewModel = this.viewModel;
		// 50 is bits 2, 16 and 32: a detail change, a new view model or a full invalidation.
		long detailDirty = dirtyFlags & 50L;
		int waitingLevel;
		int prescriptingLevel;
		int confirmedLevel;
		if (detailDirty != 0) {
			// The step thresholds are only read when detail-related values will be recomputed;
			// otherwise they stay 0 and go unused.
			waitingLevel = PrescriptionHistoryStatusEnum.Waiting.getLevel();
			prescriptingLevel = PrescriptionHistoryStatusEnum.Prescripting.getLevel();
			confirmedLevel = PrescriptionHistoryStatusEnum.Confirmed.getLevel();
		} else {
			waitingLevel = 0;
			prescriptingLevel = 0;
			confirmedLevel = 0;
		}
		String commentOrPlaceholder = null;
		Drawable waitingIcon1 = null;
		Drawable confirmedIcon1 = null;
		Drawable prescriptingIcon1 = null;
		boolean contentHidden = false;
		boolean resendHidden = false;
		boolean confirmedIndicatorHidden = false;
		boolean rejectedHidden = false;
		boolean statusHidden = false;
		boolean prescriptingHidden = false;
		boolean completedHidden = false;
		boolean sentHidden = false;
		boolean waitingHidden = false;
		boolean commentEmpty = false;
		String preferredAcceptTimeText = null;
		String currentTime = null;
		String sentAt = null;
		String comment = null;
		String genericMedicineLabel = null;
		String formattedTel = null;
		String currentTimeLabel = null;
		String preferredAcceptOn = null;
		String pharmacyName = null;
		String pharmacyTel = null;
		int waitingColor = 0;
		int confirmedColor = 0;
		int prescriptingColor = 0;
		RefreshListener onRefreshListener = null;

		// 63 covers all six bits, so this block is skipped only when nothing at all is dirty.
		if ((dirtyFlags & 63L) != 0) {
			// 49 is bits 1, 16 and 32.
			if ((dirtyFlags & 49L) != 0) {
				LiveData canResendLiveData = viewModel != null ? viewModel.getCanResendLiveData() : null;
				// Registration id 0 moves observation to the current model's LiveData, or stops
				// observing when the model is null.
				updateLiveDataRegistration(0, canResendLiveData);

				// A null LiveData or a null value unboxes to false, so contentHidden becomes true;
				// for example, canResend holding false or nothing hides contentLayout, and only
				// true shows it.
				contentHidden = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(canResendLiveData != null ? (Boolean) canResendLiveData.getValue() : null));
			}
			if (detailDirty != 0) {
				LiveData detailLiveData = viewModel != null ? viewModel.getDetailLiveData() : null;
				updateLiveDataRegistration(1, detailLiveData);

				// With no detail yet, every field below keeps its null or false default.
				PrescriptionHistoryDetail detail = detailLiveData != null ? (PrescriptionHistoryDetail) detailLiveData.getValue() : null;
				PrescriptionHistoryPharmacy pharmacy = null;
				String detailTel = null;
				boolean displayPrescriptionStatusToPatient = false;
				GenericChemicalTypeEnum genericMedicineType = null;
				PrescriptionHistoryStatusEnum status = null;
				if (detail != null) {
					pharmacy = detail.getPharmacy();
					detailTel = detail.getTel();
					comment = detail.getComment();
					status = detail.getStatus();
					displayPrescriptionStatusToPatient = detail.getDisplayPrescriptionStatusToPatient();
					preferredAcceptTimeText = detail.getPreferredAcceptTimeText();
					currentTime = detail.getCurrentTime();
					sentAt = detail.getSentAt();
					genericMedicineType = detail.getPreferGenericMedicine();
				}

				if (pharmacy != null) {
					pharmacyName = pharmacy.getName();
					pharmacyTel = pharmacy.getTel();
				}

				// The clinic phone from detail.getTel is formatted for pharmacyPhoneText, while
				// the pharmacy's own tel is shown raw in telText.
				formattedTel = TextFormatter.formatTel(detailTel);
				commentEmpty = TextUtils.isEmpty(comment);

				// Each flag hides its view unless the status equals that one value, so a null
				// status hides all of these labels and indicators at once.
				sentHidden = status != PrescriptionHistoryStatusEnum.Sent;
				rejectedHidden = status != PrescriptionHistoryStatusEnum.Rejected;
				resendHidden = status != PrescriptionHistoryStatusEnum.Resend;
				confirmedIndicatorHidden = status != PrescriptionHistoryStatusEnum.Confirmed;
				completedHidden = status != PrescriptionHistoryStatusEnum.Completed;
				prescriptingHidden = status != PrescriptionHistoryStatusEnum.Prescripting;
				waitingHidden = status != PrescriptionHistoryStatusEnum.Waiting;
				// commentContainer is shown only when the detail allows the status to be displayed
				// to the patient.
				statusHidden = !displayPrescriptionStatusToPatient;

				if (detailDirty != 0) {
					dirtyFlags |= commentEmpty ? 512L : 256L;
				}

				// A null status counts as level 0, so a step is treated as reached only if its own
				// level is 0 or less.
				int statusLevel = status != null ? status.getLevel() : 0;

				genericMedicineLabel = genericMedicineType != null ? genericMedicineType.getLabel() : null;

				// A step counts as reached once the current status level is at or beyond it.
				boolean prescriptingReached = statusLevel >= prescriptingLevel;
				boolean waitingReached = statusLevel >= waitingLevel;
				boolean confirmedReached = statusLevel >= confirmedLevel;

				if ((dirtyFlags & 50L) != 0) {
					dirtyFlags |= prescriptingReached ? 40960L : 20480L;
				}
				if ((dirtyFlags & 50L) != 0) {
					dirtyFlags |= waitingReached ? 655360L : 327680L;
				}
				if ((dirtyFlags & 50L) != 0) {
					dirtyFlags |= confirmedReached ? 2176L : 1088L;
				}

				// Each step independently picks the reached or pending drawable and color, so
				// several earlier steps can all appear reached at once.
				prescriptingIcon1 = AppCompatResources.getDrawable(this.prescriptingIcon.getContext(), prescriptingReached ? DrawableIds.stepReached : DrawableIds.stepPending);
				prescriptingColor = ViewDataBinding.getColorFromResource(this.prescriptingText, prescriptingReached ? ColorIds.stepReached : ColorIds.stepPending);
				waitingColor = ViewDataBinding.getColorFromResource(this.waitingText, waitingReached ? ColorIds.stepReached : ColorIds.stepPending);
				waitingIcon1 = AppCompatResources.getDrawable(this.waitingIcon.getContext(), waitingReached ? DrawableIds.stepReached : DrawableIds.stepPending);
				confirmedColor = ViewDataBinding.getColorFromResource(this.confirmedText, confirmedReached ? ColorIds.stepReached : ColorIds.stepPending);
				confirmedIcon1 = AppCompatResources.getDrawable(this.confirmedIcon.getContext(), confirmedReached ? DrawableIds.stepReached : DrawableIds.stepPending);
			}
			// 52 is bits 4, 16 and 32.
			if ((dirtyFlags & 52L) != 0) {
				LiveData preferredAcceptOnLiveData = viewModel != null ? viewModel.getPreferredAcceptOnLiveData() : null;
				updateLiveDataRegistration(2, preferredAcceptOnLiveData);

				preferredAcceptOn = preferredAcceptOnLiveData != null ? (String) preferredAcceptOnLiveData.getValue() : null;
			}
			// 56 is bits 8, 16 and 32.
			if ((dirtyFlags & 56L) != 0) {
				LiveData currentTimeLiveData = viewModel != null ? viewModel.getCurrentTimeLiveData() : null;
				updateLiveDataRegistration(3, currentTimeLiveData);

				String currentTimeValue = currentTimeLiveData != null ? (String) currentTimeLiveData.getValue() : null;

				// The raw time string, possibly null, is substituted into the currentTimeLabel
				// format resource.
				currentTimeLabel = this.currentTimeText.getResources().getString(ResourceIdsD.currentTimeLabel, currentTimeValue);
			}
			// 48 is bits 16 and 32; with a null model onRefreshListener stays null, so the swipe
			// listener is removed below.
			if ((dirtyFlags & 48L) != 0 && viewModel != null) {
				if (this.refreshListener == null) {
					this.refreshListener = new RefreshListener();
				}
				// One RefreshListener instance is reused across view models and just repointed at
				// the current one.
				onRefreshListener = this.refreshListener.bindViewModel(viewModel);
			}
		}

		long detailChanged = dirtyFlags & 50L;
		if (detailChanged != 0) {
			if (commentEmpty) {
				// Both a null and an empty comment fall back to the noComment resource string.
				commentOrPlaceholder = this.commentText.getResources().getString(ResourceIdsD.noComment);
			} else {
				commentOrPlaceholder = comment;
			}
		}

		if ((dirtyFlags & 52L) != 0) {
			TextViewBindingAdapter.setText(this.preferredAcceptOnText, preferredAcceptOn);
		}
		if (detailChanged != 0) {
			TextViewBindingAdapter.setText(this.preferredAcceptTimeLabel, preferredAcceptTimeText);
			// statusLabel is shown only for the Completed status, and commentContainer follows the
			// display flag rather than the comment.
			ViewBinder.setGone(this.statusLabel, completedHidden);
			ViewBinder.setGone(this.rejectedLabel, rejectedHidden);
			ViewBinder.setGone(this.commentContainer, statusHidden);
			ViewBinder.setGone(this.resendLabel, resendHidden);
			// The resend label and button share one flag, so they appear and disappear together.
			ViewBinder.setGone(this.resendButton, resendHidden);
			TextViewBinder.setDateTime(this.sentAtText, sentAt);
			TextViewBindingAdapter.setText(this.pharmacyPhoneText, formattedTel);
			// currentTimeText is written again at the end when bit 8, 16 or 32 is set; since full
			// and view-model passes satisfy both masks, the currentTimeLabel text written later is
			// what remains.
			TextViewBinder.setDateTime(this.currentTimeText, currentTime);
			TextViewBindingAdapter.setText(this.genericMedicineText, genericMedicineLabel);
			TextViewBindingAdapter.setText(this.commentText, commentOrPlaceholder);
			TextViewBindingAdapter.setText(this.pharmacyNameText, pharmacyName);
			TextViewBindingAdapter.setText(this.telText, pharmacyTel);
			ViewBinder.setGone(this.sentLabel, sentHidden);
			ViewBinder.setGone(this.waitingLabel, waitingHidden);
			this.confirmedText.setTextColor(confirmedColor);
			this.prescriptingText.setTextColor(prescriptingColor);
			this.waitingText.setTextColor(waitingColor);
			ViewBinder.setGone(this.sentIndicator, sentHidden);
			ViewBinder.setGone(this.confirmedIndicator, confirmedIndicatorHidden);
			ViewBinder.setGone(this.prescriptingIndicator, prescriptingHidden);
			ViewBinder.setGone(this.waitingIndicator, waitingHidden);
			ViewBindingAdapter.setBackground(this.confirmedIcon, confirmedIcon1);
			ViewBindingAdapter.setBackground(this.prescriptingIcon, prescriptingIcon1);
			ViewBindingAdapter.setBackground(this.waitingIcon, waitingIcon1);
		}
		// Listeners are attached only on full invalidation; they stay valid across view model
		// changes because handleClick reads the current model at click time.
		if ((dirtyFlags & 32L) != 0) {
			ViewBinder.setOnClick(this.resendButton, this.resendClickListener, null, null, null, null);
			this.backButton.setOnClickListener(this.backClickListener);
			this.pharmacyButton.setOnClickListener(this.pharmacyClickListener);
			this.mapButton.setOnClickListener(this.mapClickListener);
			this.telText.setOnClickListener(this.telClickListener);
		}
		if ((dirtyFlags & 56L) != 0) {
			TextViewBindingAdapter.setText(this.currentTimeText, currentTimeLabel);
		}
		if ((dirtyFlags & 49L) != 0) {
			// contentLayout visibility depends only on canResend, not on the detail.
			ViewBinder.setGone(this.contentLayout, contentHidden);
		}
		if ((dirtyFlags & 48L) != 0) {
			// Passing null detaches any previous listener, so pulling to refresh does nothing
			// while no model is bound.
			this.refreshLayout.setOnRefreshListener(onRefreshListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the initial bit 32, means a rebind is still pending.
			if (this.mDirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Forwards swipe-to-refresh gestures to the bound view model's onRefresh.
	 */
	public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		private PrescriptionHistoryDetailViewModel viewModel;

		public RefreshListener bindViewModel(PrescriptionHistoryDetailViewModel viewModel) {
			this.viewModel = viewModel;
			// Returning null for a null model lets the caller pass the result straight to
			// setOnRefreshListener to clear it.
			return viewModel == null ? null : this;
		}

		@Override
		public void onRefresh() {
			// Only reached after binding a non-null model, since executeBindings attaches this
			// listener only when the model exists.
			this.viewModel.onRefresh();
		}
	}
}
