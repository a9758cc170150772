/*
 * Binds one announcement row: a read-state icon, a title, a body line and a publish date, all
 * filled from an AnnouncementReadItem. Setting the item, or a change in its observable read flag,
 * raises bits in mDirtyFlags, and requestRebind schedules a pass. executeBindings then takes and
 * clears those bits under the lock and reapplies only the views the bits cover. The read flag is
 * watched through local field slot 0, so its changes arrive in onFieldChange without the item
 * being set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import jp.sytatro.kakari_clinic.rest.dto.response.PromoteAnnouncements;
import res.StringIds;
import app.clinic.ui.AnnouncementReadItem;

public class AnnouncementItemBinding extends PromoteBaseBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Null, so mapBindings finds views only by their binding tags, which gives the five slots read
     * in the constructor.
     */
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView dateText;

    public AnnouncementItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    /**
     * Slot 0 is the root and slots 1 to 4 are the tagged child views; each tag is cleared once its
     * view is captured. The 1 passed to super matches the single observable slot, index 0, used
     * for the read flag.
     */
    private AnnouncementItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] list) {
        super(bindingComponent, view, 1
        );
        this.rootLayout = (LinearLayout) list[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) list[1];
        this.iconView.setTag(null);
        this.titleText = (TextView) list[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) list[3];
        this.subtitleText.setTag(null);
        this.dateText = (TextView) list[4];
        this.dateText.setTag(null);
        this.setRootTag(view);
        // Sets the full-rebind bit so the first pass fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them: 0x4 alone passes both the 0x6 and
            // the 0x7 tests in executeBindings, so every view is redone.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled; any other id returns false so the caller knows the value was not
        // taken.
        if (16 == variableId) {
            this.setAnnouncement((AnnouncementReadItem) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the item itself as changed, which refreshes the three texts as well as the
     * icon; a null item clears all three texts on the next pass.
     */
    public void setAnnouncement(@Nullable AnnouncementReadItem Announcement) {
        this.announcement = Announcement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnnouncementRead((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework the binding is dirty and needs a rebind; any other field
     * id is ignored.
     */
    private boolean onChangeAnnouncementRead(ObservableBoolean AnnouncementRead, int fieldId) {
        // field id 0 stands for any property of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AnnouncementReadItem announcement = this.announcement;

        java.lang.String announcementGetAnnouncementTitle = null;
        java.lang.String announcementGetAnnouncementContent = null;
        java.lang.String announcementGetAnnouncementPublishedAt = null;
        boolean announcementReadGet = false;
        java.lang.String iconViewContentDescription = null;

        // Bit 0x1 alone (the read flag flipped) only redoes the icon and its description, while
        // 0x2 or 0x4 also rereads title, content and date. Example: the flag goes from false to
        // true, dirty is 0x1, the 0x6 test fails, so the texts stay as they are and only the icon
        // changes.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                PromoteAnnouncements.ClinicAnnouncement announcementGetAnnouncement = announcement != null ? announcement.getAnnouncement() : null;
                if (announcementGetAnnouncement != null) {
                    announcementGetAnnouncementTitle = announcementGetAnnouncement.getTitle();
                    announcementGetAnnouncementContent = announcementGetAnnouncement.getContent();
                    announcementGetAnnouncementPublishedAt = announcementGetAnnouncement.getPublishedAt();
                }
            }

            // Registering on every pass moves the listener to the current item's observable, so a
            // replaced item stops feeding changes from the old one; a null item gives null here,
            // and the read state defaults to false.
            ObservableBoolean announcementRead = announcement != null ? announcement.isRead() : null;
            this.updateRegistration(0, announcementRead);
            if (announcementRead != null) {
                announcementReadGet = announcementRead.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (announcementReadGet) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The description is set only while the item is unread; a read item leaves it null,
            // which clears any earlier unread description.
            if (!announcementReadGet) {
                iconViewContentDescription = this.iconView.getResources().getString(StringIds.unread_description);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setContentDescription is called only when the build SDK int is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(iconViewContentDescription);
            }
            ViewBinder.setReadIcon(this.iconView, announcementReadGet);
        }
        // Runs for 0x2 or 0x4 only, so a change to the read flag alone never touches these texts.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, announcementGetAnnouncementTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, announcementGetAnnouncementContent);
            TextViewBinder.setDateTimeText(this.dateText, announcementGetAnnouncementPublishedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcement.isRead()
        flag 1 (0x2L): announcement
        flag 2 (0x4L): null
        flag 3 (0x8L): !announcement.isRead().get()
        flag 4 (0x10L): announcement.isRead().get()
    flag mapping end*/

}
