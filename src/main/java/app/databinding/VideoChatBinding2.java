/*
 * Maps fourteen views from the root into fields, observes seven LiveData values of a
 * VideoChatViewModel and sends four button clicks back to that model. Changes enter through
 * setViewModel, invalidateAll or onFieldChange, and each of them only sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings() later takes and clears those bits under the lock, reads
 * just the LiveData the bits call for, re-registers observers on them and writes the affected
 * views. ClickHandler calls handleClick with the id each listener was built with, so the
 * constructor and handleClick must agree on those ids.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import adapters.ViewBinder;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.enums.VideoChatTypeEnum;
import jp.sytatro.kakari_clinic.ui.videoChat.VideoChatViewModel;
import app.resources2.DrawableIds;
import resources.StringIds;
import app.resources2.ViewIds;

/**
 * Binds the video chat layout to a VideoChatViewModel. Each observed value and the view model own
 * one bit in mDirtyFlags, and executeBindings() redraws only the views whose bits are set.
 */
public class VideoChatBinding2 extends VideoChatBinding
        implements ClickHandler.Listener {

    /**
     * No layouts are included, so mapBindings gets no include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag; each value is the slot the view fills in the
     * bindings array, here 11 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.primaryContainer, 11);
        sViewsWithIds.put(ViewIds.secondaryContainer, 12);
        sViewsWithIds.put(ViewIds.infoText, 13);
    }
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final FrameLayout statusFrame;
    private final TextView statusText;
    private final FrameLayout actionFrame;
    private final TextView subtitleText;
    private final TextView labelText;
    private final FrameLayout iconFrame;
    // listeners
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback4;
    /**
     * Bits 0x1 to 0x40 are the seven observed values, in the same order as the onFieldChange cases. 0x80 is
     * the view model and 0x100 is a full rebind. Higher bits are only set inside executeBindings(), to record
     * which branch of a conditional still needs its inputs read.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 14 views under root, by binding tag or by the ids in sViewsWithIds, into one
     * array that the private constructor unpacks.
     */
    public VideoChatBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    private VideoChatBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the local field ids 0 to 6 handled in onFieldChange. The bindings array has 14 slots,
        // so every index used here must stay below 14.
        super(bindingComponent, root, 7
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[8]
            , (FrameLayout) bindings[11]
            , (ImageButton) bindings[7]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[13]
            , (ImageButton) bindings[10]
            );
        // Each bound view's tag is cleared once the view has been located.
        this.secondaryToggleButton.setTag(null);
        this.actionButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.statusFrame = (FrameLayout) bindings[1];
        this.statusFrame.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.actionFrame = (FrameLayout) bindings[3];
        this.actionFrame.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        this.iconFrame = (FrameLayout) bindings[6];
        this.iconFrame.setTag(null);
        this.primaryToggleButton.setTag(null);
        this.secondaryActionButton.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        callback1 = new ClickHandler(this, 1);
        callback2 = new ClickHandler(this, 2);
        callback3 = new ClickHandler(this, 3);
        callback4 = new ClickHandler(this, 4);
        // Leaves only the full-rebind bit set, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in. Every mask tested in executeBindings() that reads a value contains
     * 0x100, so this alone makes the next pass rebind every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // 16 is the only variable id this layout accepts; any other id leaves the binding
        // untouched and returns false, and a value for 16 that is not a VideoChatViewModel fails
        // the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((VideoChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which is part of every mask in executeBindings(), so swapping the view model refreshes all
     * views. The 16 passed to j must stay equal to the id checked in setVariable.
     */
    @Override
    public void setViewModel(VideoChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration in executeBindings(). If an updateLiveDataRegistration index changes, the case here must
     * change with it, or changes to that value will set the wrong dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoChatType((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSecondaryDimension((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSwapped((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangePrimaryToggleOn((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeFrameVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangePrimaryDimension((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeSecondaryToggleOn((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // Ids outside 0 to 6 are not observed by this binding, so they report no change.
        return false;
    }
    /**
     * fieldId 0 reports a change of the LiveData's value as a whole; only then is bit 0x1 set and
     * true returned. The six handlers below follow the same pattern with bits 0x2 to 0x40.
     */
    private boolean onChangeVideoChatType(androidx.lifecycle.MutableLiveData videoChatType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryDimension(androidx.lifecycle.MutableLiveData secondaryDimension, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwapped(androidx.lifecycle.MutableLiveData swapped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryToggleOn(androidx.lifecycle.MutableLiveData primaryToggleOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrameVisible(androidx.lifecycle.MutableLiveData frameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryDimension(androidx.lifecycle.MutableLiveData primaryDimension, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryToggleOn(androidx.lifecycle.MutableLiveData secondaryToggleOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change arriving while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every branch of this pass works on the same view model.
        VideoChatViewModel viewModel = this.viewModel;
        boolean swapped;
        boolean notConnecting;
        boolean enable;
        boolean frameVisible;
        String statusString;
        String subtitleString;
        androidx.lifecycle.LiveData videoChatTypeData;
        String typeLabel;
        boolean connecting;
        VideoChatTypeEnum videoChatType;
        boolean iconFrameVisible;
        androidx.lifecycle.LiveData primaryDimensionData;
        Integer primaryDimension;
        int nonConnect;
        // Outside code only ever sets bits inside 0x1ff, and every higher bit is set within this
        // block, so when this test fails nothing below writes a view.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // 0x1c9 covers the type (0x1), primary toggle (0x8), secondary toggle (0x40), view
            // model and full rebind; all of these need the video chat type because both toggle
            // buttons depend on its enable flag.
            if ((dirtyFlags & 0x1c9L) != 0L) {
                if (viewModel != null) {
                    videoChatTypeData = viewModel.getVideoChatType();
                } else {
                    videoChatTypeData = null;
                }
                // Registers local field 0 on this LiveData so a later value change arrives as
                // onFieldChange case 0.
                updateLiveDataRegistration(0, videoChatTypeData);
                if (videoChatTypeData != null) {
                    videoChatType = (VideoChatTypeEnum) videoChatTypeData.getValue();
                } else {
                    videoChatType = null;
                }
                // 0x181 (type, view model, full rebind) limits the label, visibility and click
                // work to passes where the type itself may have changed; a toggle-only change
                // skips it.
                long typeFlags = dirtyFlags & 0x181L;
                if (typeFlags != 0L) {
                    typeLabel = videoChatType != null ? videoChatType.getLabel() : null;
                    // nonConnect is an int because it is reused further down to mean NON_CONNECT
                    // or CONNECTING when deciding the action frame.
                    if (videoChatType == VideoChatTypeEnum.NON_CONNECT) {
                        nonConnect = 1;
                    } else {
                        nonConnect = 0;
                    }
                    if (videoChatType == VideoChatTypeEnum.CONNECTING) {
                        connecting = true;
                    } else {
                        connecting = false;
                    }
                    if (typeFlags != 0L) {
                        // 0x400000000 marks NON_CONNECT and 0x200000000 any other type; the latter
                        // makes the 0x200008000 block check for DISCONNECT, since the label is
                        // shown only when the type is neither.
                        if (nonConnect != 0) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                    if ((dirtyFlags & 0x181L) != 0L) {
                        if (connecting) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    notConnecting = !connecting;
                } else {
                    typeLabel = null;
                    nonConnect = 0;
                    connecting = false;
                    notConnecting = false;
                }
                if (videoChatType != null) {
                    enable = videoChatType.getEnable();
                } else {
                    enable = false;
                }
                // For the secondary toggle, enabled selects 0x40400 (read its LiveData for
                // description 0x400 and icon 0x40000), disabled selects 0x20200, and then the
                // fixed disabled icon and on-description are used later instead.
                if ((dirtyFlags & 0x1c1L) != 0L) {
                    if (enable) {
                        dirtyFlags |= 0x40400L;
                    } else {
                        dirtyFlags |= 0x20200L;
                    }
                }
                // Same split for the primary toggle: 0x100001000 reads its value (icon 0x1000,
                // description 0x100000000), while 0x80000800 leaves the toggle LiveData unread.
                if ((dirtyFlags & 0x189L) != 0L) {
                    if (enable) {
                        dirtyFlags |= 0x100001000L;
                    } else {
                        dirtyFlags |= 0x80000800L;
                    }
                }
            } else {
                videoChatTypeData = null;
                videoChatType = null;
                typeLabel = null;
                nonConnect = 0;
                connecting = false;
                notConnecting = false;
                enable = false;
            }
            // 0x1a6 covers the swap flag (0x4), secondary dimension (0x2), primary dimension
            // (0x20), view model and full rebind, that is everything that changes the icon frame's
            // size.
            long swapFlags = dirtyFlags & 0x1a6L;
            if (swapFlags != 0L) {
                androidx.lifecycle.LiveData swappedData;
                if (viewModel != null) {
                    swappedData = viewModel.getSwapped();
                } else {
                    swappedData = null;
                }
                updateLiveDataRegistration(2, swappedData);
                swapped = androidx.databinding.ViewDataBinding.safeUnbox(swappedData != null ? (Boolean) swappedData.getValue() : null);
                if (swapFlags != 0L) {
                    // 1064960 is 0x104000 and 532480 is 0x82000; either way one bit of 0x102000
                    // and one of 0x84000 is set, so both dimension LiveData are read whenever the
                    // size is recomputed.
                    dirtyFlags |= swapped ? 1064960L : 532480L;
                }
            } else {
                swapped = false;
            }
            // 0x191 covers the frame flag (0x10), type (0x1), view model and full rebind, the
            // inputs of the status frame's visibility.
            long frameFlags = dirtyFlags & 0x191L;
            if (frameFlags != 0L) {
                androidx.lifecycle.LiveData frameVisibleData;
                if (viewModel != null) {
                    frameVisibleData = viewModel.getFrameVisible();
                } else {
                    frameVisibleData = null;
                }
                updateLiveDataRegistration(4, frameVisibleData);
                frameVisible = androidx.databinding.ViewDataBinding.safeUnbox(frameVisibleData != null ? (Boolean) frameVisibleData.getValue() : null);
                if (frameFlags != 0L) {
                    // 0x8000 means the frame flag is off, so visibility hinges on CONNECTING; the
                    // 0x200008000 block then reads the type even when the 0x1c9 block was skipped,
                    // for example when only 0x10 changed.
                    if (frameVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                frameVisible = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                if (viewModel != null) {
                    primaryDimensionData = viewModel.getPrimaryDimension();
                } else {
                    primaryDimensionData = null;
                }
                updateLiveDataRegistration(5, primaryDimensionData);
                if (primaryDimensionData != null) {
                    primaryDimension = (Integer) primaryDimensionData.getValue();
                } else {
                    primaryDimension = null;
                }
                // The icon frame is shown only while the unboxed primary dimension equals 0.
                if (androidx.databinding.ViewDataBinding.safeUnbox(primaryDimension) == 0) {
                    iconFrameVisible = true;
                } else {
                    iconFrameVisible = false;
                }
            } else {
                primaryDimensionData = null;
                primaryDimension = null;
                iconFrameVisible = false;
            }
            // Only a new view model or a full rebind refreshes the display-name strings, because
            // getDisplayName returns a plain String that is not observed.
            if ((dirtyFlags & 0x180L) != 0L) {
                String displayName;
                if (viewModel != null) {
                    displayName = viewModel.getDisplayName();
                } else {
                    displayName = null;
                }
                subtitleString = subtitleText.getResources().getString(StringIds.subtitleFormat, displayName);
                statusString = statusText.getResources().getString(StringIds.statusFormat, displayName);
            } else {
                statusString = null;
                subtitleString = null;
            }
        } else {
            statusString = null;
            typeLabel = null;
            subtitleString = null;
            videoChatType = null;
            primaryDimension = null;
            primaryDimensionData = null;
            videoChatTypeData = null;
            frameVisible = false;
            iconFrameVisible = false;
            nonConnect = 0;
            connecting = false;
            notConnecting = false;
            enable = false;
            swapped = false;
        }
        boolean disconnect;
        if ((dirtyFlags & 0x200008000L) != 0L) {
            // The first block's LiveData is used only when there is no view model, and in that
            // case it is null as well.
            androidx.lifecycle.LiveData typeData = viewModel != null ? viewModel.getVideoChatType() : videoChatTypeData;
            updateLiveDataRegistration(0, typeData);
            if (typeData != null) {
                videoChatType = (VideoChatTypeEnum) typeData.getValue();
            }
            // Computes CONNECTING for the status frame when the frame flag is off, covering passes
            // where the 0x181 block did not run.
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (videoChatType == VideoChatTypeEnum.CONNECTING) {
                    connecting = true;
                } else {
                    connecting = false;
                }
                if ((dirtyFlags & 0x181L) != 0L) {
                    if (connecting) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // DISCONNECT is only checked for types other than NON_CONNECT, because NON_CONNECT
            // already hides the label.
            if ((dirtyFlags & 0x200000000L) != 0L) {
                disconnect = videoChatType == VideoChatTypeEnum.DISCONNECT;
            } else {
                disconnect = false;
            }
        } else {
            disconnect = false;
        }
        Integer secondaryDimension;
        if ((dirtyFlags & 0x102000L) != 0L) {
            androidx.lifecycle.LiveData secondaryDimensionData;
            if (viewModel != null) {
                secondaryDimensionData = viewModel.getSecondaryDimension();
            } else {
                secondaryDimensionData = null;
            }
            updateLiveDataRegistration(1, secondaryDimensionData);
            if (secondaryDimensionData != null) {
                secondaryDimension = (Integer) secondaryDimensionData.getValue();
            } else {
                secondaryDimension = null;
            }
        } else {
            secondaryDimension = null;
        }
        String primaryToggleDescription;
        Drawable primaryToggleDrawable;
        if ((dirtyFlags & 0x100001000L) != 0L) {
            androidx.lifecycle.LiveData primaryToggleData;
            if (viewModel != null) {
                primaryToggleData = viewModel.getPrimaryToggleOn();
            } else {
                primaryToggleData = null;
            }
            updateLiveDataRegistration(3, primaryToggleData);
            boolean toggleOn = androidx.databinding.ViewDataBinding.safeUnbox(primaryToggleData != null ? (Boolean) primaryToggleData.getValue() : null);
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= toggleOn ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                dirtyFlags |= toggleOn ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (toggleOn) {
                    primaryToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(primaryToggleButton.getContext(), DrawableIds.primaryToggleOnIcon);
                } else {
                    primaryToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(primaryToggleButton.getContext(), DrawableIds.primaryToggleOffIcon);
                }
            } else {
                primaryToggleDrawable = null;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                Resources resources;
                int descriptionId;
                if (toggleOn) {
                    resources = primaryToggleButton.getResources();
                    descriptionId = StringIds.primaryToggleOnDescription;
                } else {
                    resources = primaryToggleButton.getResources();
                    descriptionId = StringIds.primaryToggleOffDescription;
                }
                primaryToggleDescription = resources.getString(descriptionId);
            } else {
                primaryToggleDescription = null;
            }
        } else {
            primaryToggleDrawable = null;
            primaryToggleDescription = null;
        }
        // Reached through 0x4000 or 0x80000 from the swap step, so the primary dimension is loaded
        // even when the 0x1a0 block skipped it, for example when only the swap flag changed.
        if ((dirtyFlags & 0x84000L) != 0L) {
            if (viewModel != null) {
                primaryDimensionData = viewModel.getPrimaryDimension();
            }
            updateLiveDataRegistration(5, primaryDimensionData);
            if (primaryDimensionData != null) {
                primaryDimension = (Integer) primaryDimensionData.getValue();
            }
        }
        String secondaryToggleDescription;
        Drawable secondaryToggleDrawable;
        // Runs only for an enabled type; the toggle's on or off value picks the description
        // (0x400) and the icon (0x40000).
        if ((dirtyFlags & 0x40400L) != 0L) {
            androidx.lifecycle.LiveData secondaryToggleData;
            if (viewModel != null) {
                secondaryToggleData = viewModel.getSecondaryToggleOn();
            } else {
                secondaryToggleData = null;
            }
            updateLiveDataRegistration(6, secondaryToggleData);
            boolean toggleOn = androidx.databinding.ViewDataBinding.safeUnbox(secondaryToggleData != null ? (Boolean) secondaryToggleData.getValue() : null);
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= toggleOn ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= toggleOn ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                Resources resources;
                int descriptionId;
                if (toggleOn) {
                    resources = secondaryToggleButton.getResources();
                    descriptionId = StringIds.secondaryToggleOnDescription;
                } else {
                    resources = secondaryToggleButton.getResources();
                    descriptionId = StringIds.secondaryToggleOffDescription;
                }
                secondaryToggleDescription = resources.getString(descriptionId);
            } else {
                secondaryToggleDescription = null;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                Context context;
                int iconId;
                if (toggleOn) {
                    context = secondaryToggleButton.getContext();
                    iconId = DrawableIds.secondaryToggleOnIcon;
                } else {
                    context = secondaryToggleButton.getContext();
                    iconId = DrawableIds.secondaryToggleOffIcon;
                }
                secondaryToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconId);
            } else {
                secondaryToggleDrawable = null;
            }
        } else {
            secondaryToggleDrawable = null;
            secondaryToggleDescription = null;
        }
        // For a disabled type the toggle value is ignored: the button gets the disabled icon and
        // the on-state description. For an enabled type, the values from the 0x40400 block are
        // kept.
        if ((dirtyFlags & 0x1c1L) != 0L) {
            if (!enable) {
                secondaryToggleDescription = secondaryToggleButton.getResources().getString(StringIds.secondaryToggleOnDescription);
            }
            if (!enable) {
                secondaryToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(secondaryToggleButton.getContext(), DrawableIds.secondaryToggleDisabledIcon);
            }
        } else {
            secondaryToggleDrawable = null;
            secondaryToggleDescription = null;
        }
        String primaryContentDescription;
        // Same rule for the primary toggle. Example: type disabled and primary toggle on gives the
        // disabled icon with primaryToggleOnDescription; type enabled and toggle off gives the off
        // icon and off description.
        if ((dirtyFlags & 0x189L) != 0L) {
            if (!enable) {
                primaryToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(primaryToggleButton.getContext(), DrawableIds.primaryToggleDisabledIcon);
            }
            primaryContentDescription = !enable ? primaryToggleButton.getResources().getString(StringIds.primaryToggleOnDescription) : primaryToggleDescription;
        } else {
            primaryContentDescription = null;
            primaryToggleDrawable = null;
        }
        int secondValue;
        int firstValue;
        if ((dirtyFlags & 0x1a6L) != 0L) {
            // the swap flag exchanges the two dimensions
            Integer second = swapped ? secondaryDimension : primaryDimension;
            // Example: primary 320, secondary 240. Not swapped gives firstValue 240 and
            // secondValue 320; swapped gives firstValue 320 and secondValue 240. A null dimension
            // unboxes to 0.
            firstValue = androidx.databinding.ViewDataBinding.safeUnbox(swapped ? primaryDimension : secondaryDimension);
            secondValue = androidx.databinding.ViewDataBinding.safeUnbox(second);
        } else {
            firstValue = 0;
            secondValue = 0;
        }
        // Visible when the frame flag is on, otherwise only while CONNECTING; frame off with type
        // CONNECTING still shows the status frame.
        boolean statusFrameVisible = (dirtyFlags & 0x191L) != 0L ? frameVisible ? true : connecting : false;
        long labelFlags = dirtyFlags & 0x181L;
        boolean labelVisible;
        if (labelFlags != 0L) {
            // The label hides for NON_CONNECT and DISCONNECT and shows for every other type,
            // including a null type.
            labelVisible = !(nonConnect != 0 ? true : disconnect);
        } else {
            labelVisible = false;
        }
        if (labelFlags != 0L) {
            // nonConnect is widened here to also cover CONNECTING, and 0x800000 (neither) triggers
            // the DISCONNECT check, so the action frame hides for NON_CONNECT, CONNECTING and
            // DISCONNECT.
            if (connecting) {
                nonConnect = 1;
            }
            if (labelFlags != 0L) {
                dirtyFlags |= nonConnect != 0 ? 16777216L : 8388608L;
            }
        } else {
            nonConnect = 0;
        }
        if ((dirtyFlags & 0x800000L) != 0L) {
            disconnect = videoChatType == VideoChatTypeEnum.DISCONNECT;
        }
        long typeBindFlags = dirtyFlags & 0x181L;
        // Example: CONNECTING gives label shown, subtitle hidden, action frame hidden and status
        // frame shown; NON_CONNECT hides label and action frame but shows the subtitle.
        boolean actionFrameVisible = typeBindFlags != 0L ? !(nonConnect != 0 ? true : disconnect) : false;
        if ((dirtyFlags & 0x1c1L) != 0L) {
            // Content descriptions are set only when the build SDK is 4 or above.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                secondaryToggleButton.setContentDescription(secondaryToggleDescription);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(secondaryToggleButton, secondaryToggleDrawable);
        }
        if (typeBindFlags != 0L) {
            // Both toggle buttons get their listeners with enable as the clickable flag, so a
            // disabled type also makes them unclickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(secondaryToggleButton, callback3, enable);
            ViewBinder.setVisible(actionFrame, actionFrameVisible);
            ViewBinder.setVisible(subtitleText, notConnecting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, typeLabel);
            ViewBinder.setVisible(labelText, labelVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(primaryToggleButton, callback1, enable);
        }
        // These two listeners depend on no value, so they are attached only on a full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            actionButton.setOnClickListener(callback2);
            secondaryActionButton.setOnClickListener(callback4);
        }
        if ((dirtyFlags & 0x191L) != 0L) {
            ViewBinder.setVisible(statusFrame, statusFrameVisible);
        }
        if ((0x180L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, statusString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, subtitleString);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(iconFrame, iconFrameVisible);
        }
        if ((dirtyFlags & 0x1a6L) != 0L) {
            ViewBinder.setDimensions(iconFrame, firstValue, secondValue);
        }
        if ((dirtyFlags & 0x189L) != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                primaryToggleButton.setContentDescription(primaryContentDescription);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(primaryToggleButton, primaryToggleDrawable);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        VideoChatViewModel viewModel = this.viewModel;


        // sourceId is the id each ClickHandler received in the constructor; while no view model is
        // set, every click is ignored.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onPrimaryToggleClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onActionClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onSecondaryToggleClick();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onSecondaryActionClick();
                }
                break;
            }
        }
    }
}
