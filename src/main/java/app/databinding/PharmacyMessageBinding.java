/*
 * Binds a message detail screen to PharmacyMessageViewModel. The detail LiveData supplies the
 * subject text, the sent time and whether the send button is enabled, and a click on that button
 * calls sendMessage. A new model sets dirty bit 0x2, a detail change sets 0x1 and the initial bind
 * sets 0x4. executeBindings reads and clears these bits under a lock and refreshes the texts and
 * button state when any of them is set; it attaches the click listener only for 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import adapters.TextViewBinder;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.rest.dto.response.PharmacyMessageDetail;
import message.PharmacyMessageViewModel;
import app.resources2.ViewIds;

public class PharmacyMessageBinding extends MessageBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The app bar, toolbar and scroll view take slots 4 to 6; slots 0 to 3 hold the root,
        // sent-time text, subject text and send button.
        sViewsWithIds.put(ViewIds.appBar, 4);
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.scrollView, 6);
    }

    private final CoordinatorLayout mRoot;
    private final AppCompatButton mSendButton;
    private final View.OnClickListener mOnClickListener;
    private long mDirtyFlags = -1;

    public PharmacyMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PharmacyMessageBinding(final DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
        // The local field count of 1 covers the detail LiveData at local id 0. Slot 2 becomes
        // mSubject and slot 1 becomes mSentAt, following the super constructor's parameter order.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (NestedScrollView) bindings[6]
                , (Toolbar) bindings[5]
        );
        // mSubject and mSentAt are assigned by the super constructor, so their tags can only be
        // cleared after it returns.
        this.mSubject.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSendButton = (AppCompatButton) bindings[3];
        this.mSendButton.setTag(null);
        this.mSentAt.setTag(null);
        setRootTag(root);
        // Source id 1 is ignored by onClick because only the send button is clickable.
        mOnClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the first pass also fills the texts and the button
            // state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 16 is the binding variable id of the view model
        if (16 == variableId) {
            setMessageViewModel((PharmacyMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageViewModel(final PharmacyMessageViewModel messageViewModel) {
        this.mViewModel = messageViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 16, then schedules a rebind that registers the new
        // model's detail LiveData.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // The object is the value registered at local id 0 in executeBindings.
                return onChangeDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetail(final androidx.lifecycle.MutableLiveData detail, final int fieldId) {
        // Only field id 0, a new LiveData value, marks the detail dirty and returns true so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock means changes made during the pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PharmacyMessageViewModel messageViewModel = this.mViewModel;
        // A new value, a new model and the initial bind all require the detail to be read again,
        // so they share one mask.
        final long viewModelDirtyFlags = 0x7L & dirtyFlags;
        boolean detailNotNull = false;
        String detailContent = null;
        String detailSentAt;
        if (viewModelDirtyFlags != 0) {
            LiveData<PharmacyMessageDetail> messageViewModelDetail;
            if (messageViewModel != null) {
                // read viewModel.detail
                messageViewModelDetail = messageViewModel.getDetail();
            } else {
                messageViewModelDetail = null;
            }
            // Re-registering on every pass means the LiveData of a replaced model is no longer
            // observed; a null model registers null.
            updateLiveDataRegistration(0, messageViewModelDetail);
            PharmacyMessageDetail detail;
            if (messageViewModelDetail != null) {
                // read viewModel.detail.getValue()
                detail = messageViewModelDetail.getValue();
            } else {
                detail = null;
            }
            // A null detail leaves content and sent time null, so both text views are set to null.
            if (detail != null) {
                detailContent = detail.getContent();
                detailSentAt = detail.getSentAt();
            } else {
                detailSentAt = null;
            }
            if (detail != null) {
                // The send button is enabled only when a detail value exists; for example, before
                // the LiveData holds a value, getValue returns null and the button stays disabled.
                detailNotNull = true;
            }
        } else {
            detailSentAt = null;
        }
        if (viewModelDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mSubject, detailContent);
            this.mSendButton.setEnabled(detailNotNull);
            // The sent-time string goes to TextViewBinder.setDateTimeText as is, and as null when
            // there is no detail.
            TextViewBinder.setDateTimeText(this.mSentAt, detailSentAt);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once on the initial bind; onClick reads mViewModel at click time, so a
            // later model needs no new listener.
            this.mSendButton.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View src) {
        final PharmacyMessageViewModel messageViewModel1 = this.mViewModel;
        // A click before a model is set does nothing.
        if (messageViewModel1 != null) {
            messageViewModel1.sendMessage();
        }
    }
}
