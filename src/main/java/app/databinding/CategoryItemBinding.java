/*
 * Binds one consultation category item to a FrameLayout holding a button. setCategoryViewModel
 * stores the item and marks it dirty, executeBindings writes the category name into the button,
 * and a tap on the button calls select() on the current item. Nothing is observed, so only the
 * setter and invalidateAll schedule a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.clinic.ui.ConsultationCategoryItem;
import callbacks.ClickHandler;
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationCategories;
import textbinding.TextBindingAdapter;

public class CategoryItemBinding extends ItemBinding2 implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: item changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private final FrameLayout mContainer;
    private final AppCompatButton mCategoryButton;
    private final View.OnClickListener mOnClickCategory;

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mCategoryButton = (AppCompatButton) bindings[1];
        this.mCategoryButton.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in onCallbackClick, which ignores it because this is the
        // only handler.
        this.mOnClickCategory = new ClickHandler(this, 1);
        // This runs last so that the first pass, with flag 0x2, finds mOnClickCategory already
        // created and attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserves zero observed slots, so no change can be routed here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves mItem unchanged. A value of another type fails at
        // the cast.
        if (16 == variableId) {
            setCategoryViewModel((ConsultationCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryViewModel(ConsultationCategoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackView) {
        final ConsultationCategoryItem Item = mItem;
        if (Item != null) {
            Item.select();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsultationCategories.Categories itemCategory = null;
        java.lang.String itemCategoryGetName = null;
        ConsultationCategoryItem item = mItem;


            // After setCategoryViewModel alone the flags are 0x1, so the text is rewritten but the
            // listener is not attached again. A null item or a null category writes null text.
            if ((dirtyFlags & 0x3L) != 0) {

                    if(item != null) {
                        // read item.category
                        itemCategory = item.getCategory();
                    }

                    if(itemCategory != null) {
                        // read item.category.name
                        itemCategoryGetName = itemCategory.getName();
                    }
            }
            if ((dirtyFlags & 0x2L) != 0) {
                this.mCategoryButton.setOnClickListener(mOnClickCategory);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                TextBindingAdapter.setText(this.mCategoryButton, itemCategoryGetName);
            }
    }
}
