/*
 * Binds one bottom-menu entry, a BottomMenuItem held in the inherited item field, to an icon, a
 * label and a badge. The item's getVisible and getHighlighted ObservableBoolean values are
 * registered in observer slots 0 and 1. Their changes, a new item, or invalidateAll each set a bit
 * in dirtyFlags and request a rebind. executeBindings then takes the bits and rewrites only the
 * views whose masks match. The visible value picks the icon and label colour, highlighted shows or
 * hides the badge, and the menu type supplies the label and icon resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.enums.BottomMenuTypeEnum;

import adapters.ImageBindingAdapters;
import adapters.ViewBinder;
import app.clinic.ui.BottomMenuItem;
import app.resources2.ColorIds;

public class BottomMenuItemBinding extends AbstractMenuItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;


    /**
     * Pending-change bits: 0x1 visible changed, 0x2 highlighted changed, 0x4 new item, 0x8 full
     * rebind. It starts with every bit set, and the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout container;

    public BottomMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's four bound views into an array: the root container at
        // index 0, then icon, label and badge at 1 to 3.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private BottomMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are reserved, matching the two updateRegistration ids (0 and 1) used
        // in executeBindings.
        super(bindingComponent, root, 2,
                (ImageView) bindings[1],   // icon
                (TextView) bindings[2],    // label
                (ImageView) bindings[3]);  // badge

        // Clears the binding tags now that each view is held in a field.
        this.icon.setTag(null);
        this.labelText.setTag(null);
        this.badge.setTag(null);

        this.container = (FrameLayout) bindings[0]; // 根容器
        this.container.setTag(null);

        setRootTag(root);

        // Queues a first full bind, so every view is written once even before setItem is called.
        invalidateAll();
    }

    /**
     * Handles observer slot 0, which executeBindings registers to the item's getVisible value. A
     * change marks bit 0x1; any other fieldId is ignored.
     */
    private boolean onIconChanged(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, registered to the item's getHighlighted value. A change marks bit 0x2.
     */
    private boolean onSelectedChanged(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIconChanged((ObservableBoolean) observable, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the same lock the setters use. A change that arrives
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BottomMenuTypeEnum iconMenuType = null;
        int bottomMenuItemViewModelItemVisibleMenuTypeLabel = 0;
        boolean viewUtilIsGoneRead = false;
        int viewUtilColorRead = 0;
        BottomMenuItem viewModel = this.item;
        boolean bottomMenuItemViewModelItemVisibleIntegerValueOf = false;
        int iconIconTypeMenuTypeIcon = 0;
        int iconIconTypeMenuTypeSelectedIcon = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers a visible change, a new item and a full rebind, the cases where the
            // visible value must be read again.
            if ((dirtyFlags & 0xdL) != 0) {


                ObservableBoolean bottomMenuItemViewModelItemVisible = null;

                if (viewModel != null) {
                    bottomMenuItemViewModelItemVisible = viewModel.getVisible();
                }
                // Re-registering slot 0 moves the listener to the current item's observable, or
                // drops it when the item or its value is null.
                updateRegistration(0, bottomMenuItemViewModelItemVisible);


                // A null item or a null observable counts as not visible.
                bottomMenuItemViewModelItemVisibleIntegerValueOf = bottomMenuItemViewModelItemVisible != null
                        && bottomMenuItemViewModelItemVisible.get();
                // 0x20 reads the selected icon, 0x10 the normal icon
                if ((dirtyFlags & 0xdL) != 0) {
                    // Worked case: visible true adds 0x20, so the selected icon is read below, and
                    // false adds 0x10 for the normal icon. The later 0x30 test depends on these
                    // bits, so this step must come first.
                    if (bottomMenuItemViewModelItemVisibleIntegerValueOf) {
                        dirtyFlags |= 0xa0L;
                    } else {
                        dirtyFlags |= 0x50L;
                    }
                }


                {
                    // The label colour follows the same visible flag: the active colour resource
                    // when true, the inactive one otherwise.
                    viewUtilColorRead = getColorFromResource(labelText,
                            bottomMenuItemViewModelItemVisibleIntegerValueOf ?
                                    ColorIds.menu_label_active :
                                    ColorIds.menu_label_inactive);
                }
            }
            // Mask 0xe covers a highlighted change, a new item and a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {


                ObservableBoolean bottomMenuItemViewModelItemHighlighted = null;

                if (viewModel != null) {
                    bottomMenuItemViewModelItemHighlighted = viewModel.getHighlighted();
                }
                updateRegistration(1, bottomMenuItemViewModelItemHighlighted);


                boolean bottomMenuItemViewModelItemHighlightedIntegerValueOf = bottomMenuItemViewModelItemHighlighted != null
                        && bottomMenuItemViewModelItemHighlighted.get();


                // The badge is hidden whenever highlighted is false or cannot be read.
                viewUtilIsGoneRead = !(bottomMenuItemViewModelItemHighlightedIntegerValueOf);
            }
            // Only a new item or a full rebind (0xc) reads the label again, since the menu type is
            // not observed.
            if ((dirtyFlags & 0xcL) != 0) {


                iconMenuType = viewModel != null ? viewModel.getMenuType() : null;


                // A label of 0 means no label; it is handled when the text is written.
                bottomMenuItemViewModelItemVisibleMenuTypeLabel = (iconMenuType != null) ?
                        iconMenuType.getLabel() :
                        0;
            }
            // True only when the visible block above added 0x10 or 0x20, which happens only under
            // mask 0xd.
            if ((dirtyFlags & 0x30L) != 0) {


                iconMenuType = viewModel != null ? viewModel.getMenuType() : null;

                if ((dirtyFlags & 0x10L) != 0) {


                    boolean viewModelItemMenuTypeJavaLangObjectNull = false;
                    int iconMenuTypeIcon = 0;

                    viewModelItemMenuTypeJavaLangObjectNull = (iconMenuType) != (null);
                    if (viewModelItemMenuTypeJavaLangObjectNull) {


                        iconMenuTypeIcon = iconMenuType.getIcon();
                    }

                    iconIconTypeMenuTypeIcon = iconMenuTypeIcon;
                }
                if ((dirtyFlags & 0x20L) != 0) {


                    boolean viewModelItemMenuTypeJavaLangObjectNull = false;
                    int iconMenuTypeSelectedIcon = 0;

                    viewModelItemMenuTypeJavaLangObjectNull = (iconMenuType) != (null);
                    if (viewModelItemMenuTypeJavaLangObjectNull) {


                        iconMenuTypeSelectedIcon = iconMenuType.getSelectedIcon();
                    }

                    iconIconTypeMenuTypeSelectedIcon = iconMenuTypeSelectedIcon;
                }
            }
        }
        int iconViewModelItemVisibleIconTypeMenuTypeIconViewModelItemVisibleIconTypeMenuTypeSelectedIcon = 0;

        if ((dirtyFlags & 0x30L) != 0) {

            // Example: visible true with a menu type whose selected icon is S yields S, and
            // visible false yields that type's normal icon. A null item or menu type yields 0.
            iconViewModelItemVisibleIconTypeMenuTypeIconViewModelItemVisibleIconTypeMenuTypeSelectedIcon = bottomMenuItemViewModelItemVisibleIntegerValueOf ?
                    iconIconTypeMenuTypeSelectedIcon :
                    iconIconTypeMenuTypeIcon;
        }
        // On a full rebind the icon's image URI is cleared first; the resource below is then
        // applied in the same pass, since 0x8 is also in mask 0xd.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.icon, (String) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageBindingAdapters.setImageResource(this.icon, iconViewModelItemVisibleIconTypeMenuTypeIconViewModelItemVisibleIconTypeMenuTypeSelectedIcon);
            this.labelText.setTextColor(viewUtilColorRead);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setText with an int looks up a string resource, and 0 is not a valid id, so a 0
            // label clears the text instead.
            if (bottomMenuItemViewModelItemVisibleMenuTypeLabel != 0) {
                this.labelText.setText(bottomMenuItemViewModelItemVisibleMenuTypeLabel);
            } else {
                this.labelText.setText(null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Called under 0xe, so a highlighted change alone updates only the badge.
            ViewBinder.setGone(this.badge, viewUtilIsGoneRead);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted. Any other id returns false, telling the caller this
        // layout does not hold that variable.
        if (16 == variableId) {

            setItem((BottomMenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Stores the item and marks 0x4 so every value derived from it is recomputed. It then notifies
     * property 16 and schedules the rebind.
     */
    public void setItem(BottomMenuItem newValue) {

        this.item = newValue;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-rebind bit, means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
