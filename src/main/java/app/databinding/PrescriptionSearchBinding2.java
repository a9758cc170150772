/*
 * Drives a pharmacy search screen from a PharmacySearchViewModel2. The search-filter LiveData
 * decides which of two tabs, All or Yakubato, gets selected colors and backgrounds, and which
 * lists and icons are passed to setGone. The loading LiveData controls the empty message, and the
 * place string picks the title. Both LiveData values are observed as local fields 0 and 1; their
 * changes reach onFieldChange, which sets bit 0x1 or 0x2 and causes a rebind. setViewModel sets
 * 0x4 and invalidateAll sets 0x8. executeBindings recomputes a group only when its mask hits, and
 * tab taps reach onAllFilterClick or onYakubatoFilterClick through onClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import adapters.ViewBinder;
import jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel2;
import n9.ClickHandler;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;

public class PrescriptionSearchBinding2 extends PrescriptionSearchBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 of the mapBindings array receive the app bar and toolbar passed to the
        // superclass.
        sViewsWithIds.put(ViewIds.appBarLayout, 9);
        sViewsWithIds.put(ViewIds.toolbar, 10);
    }

    private final TextView emptyMessage;
    private final View.OnClickListener searchClickListener;
    private final View.OnClickListener clearClickListener;

    private final CoordinatorLayout rootView;
    /**
     * 0x1 means the filter changed, 0x2 that loading changed, 0x4 a new view model and 0x8 a full
     * rebind. Bits 0x10 to 0x2000 are set inside executeBindings to record branch choices.
     */
    private long dirtyFlags = -1L;

    public PrescriptionSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 is the root, 1 to 8 are the bound views, and 9 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PrescriptionSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ImageView) bindings[3]
        );
        // These views belong to the superclass, so they are tagged-cleared here rather than
        // assigned.
        this.clearText.setTag(null);
        this.clinicList.setTag(null);
        this.clearIcon.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.emptyMessage = (TextView) bindings[8];
        this.emptyMessage.setTag(null);
        this.titleText.setTag(null);
        this.searchText.setTag(null);
        this.suggestList.setTag(null);
        this.suggestSearchIcon.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 match onClick's cases. clearText gets handler 1, which calls
        // onAllFilterClick, and searchText gets handler 2, which calls onYakubatoFilterClick.
        this.searchClickListener = new ClickHandler(this, 2);
        this.clearClickListener = new ClickHandler(this, 1);
        // Must follow every assignment, since it requests the first bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0 for
        // the filter and 1 for loading.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelType((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so changes that arrive mid-pass set bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PharmacySearchViewModel2 viewModel = this.viewModel;
        boolean viewModelTypeNotAll = false;
        boolean viewModelTypeNotYakubato = false;
        int clearTextTextColor = 0;
        Drawable clearTextBackground = null;
        int searchTextTextColor = 0;
        Drawable searchTextBackground = null;
        boolean emptyMessageGone = false;
        java.lang.String viewModelPlace = null;
        boolean viewModelPlacePni = false;

        // Skips all computation unless one of the four low bits is pending.
        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd combines a filter change, a new model and a full rebind, the cases in
                // which the tab state can differ.
                if ((dirtyFlags & 0xdL) != 0) {
                        androidx.lifecycle.LiveData<?> viewModelType = null;
                        PharmacySearchViewModel2.SearchFilter viewModelTypeGetValue = null;
                        if (viewModel != null) {
                            // read viewModel.getSearchFilter()
                            viewModelType = viewModel.getSearchFilter();
                        }
                        // Re-registering on every such pass makes a newly set model's LiveData
                        // replace the previous one as local field 0.
                        updateLiveDataRegistration(0, viewModelType);

                        if (viewModelType != null) {
                            // read viewModel.getSearchFilter().getValue()
                            viewModelTypeGetValue = (PharmacySearchViewModel2.SearchFilter) viewModelType.getValue();
                        }

                        // A null filter value makes both All and Yakubato false. Both tabs then
                        // take unselected colors, and every setGone flag below is true.
                        viewModelTypeNotAll = (viewModelTypeGetValue) != (PharmacySearchViewModel2.SearchFilter.All);
                        boolean viewModelTypeAll = (viewModelTypeGetValue) == (PharmacySearchViewModel2.SearchFilter.All);
                        viewModelTypeNotYakubato = (viewModelTypeGetValue) != (PharmacySearchViewModel2.SearchFilter.Yakubato);
                        boolean viewModelTypeYakubato = (viewModelTypeGetValue) == (PharmacySearchViewModel2.SearchFilter.Yakubato);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelTypeAll) {
                                dirtyFlags |= 0x220L;
                        }
                        else {
                                dirtyFlags |= 0x110L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelTypeYakubato) {
                                dirtyFlags |= 0x880L;
                        }
                        else {
                                dirtyFlags |= 0x440L;
                        }
                    }
                        // Example: with the filter at Yakubato, clearText gets tabUnselected and
                        // allTabUnselected, and searchText gets tabSelected and
                        // yakubatoTabSelected. setGone then receives true for clinicList and
                        // clearIcon, and false for suggestList and suggestSearchIcon.
                        clearTextTextColor = getColorFromResource(this.clearText, viewModelTypeAll ? ColorIds.tabSelected : ColorIds.tabUnselected);
                        clearTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clearText.getContext(), viewModelTypeAll ? DrawableIds.allTabSelected : DrawableIds.allTabUnselected);
                        searchTextTextColor = viewModelTypeYakubato ? getColorFromResource(this.searchText, ColorIds.tabSelected) : getColorFromResource(this.searchText, ColorIds.tabUnselected);
                        searchTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.searchText.getContext(), viewModelTypeYakubato ? DrawableIds.yakubatoTabSelected : DrawableIds.yakubatoTabUnselected);
            }
                // Mask 0xe combines a loading change, a new model and a full rebind.
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.lifecycle.LiveData<?> viewModelLoading = null;
                        if (viewModel != null) {
                            // read viewModel.getLoading()
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(1, viewModelLoading);

                        // read !safeUnbox(viewModel.getLoading().getValue())
                        emptyMessageGone = safeUnbox(!safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null));
            }
                // Place is a plain getter, not LiveData. Only a new model or a full rebind, mask
                // 0xc, refreshes the title; a change to place alone does not.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPlace()
                            viewModelPlace = viewModel.getPlace();
                        }

                        // read viewModel.getPlace() != null
                        viewModelPlacePni = (viewModelPlace) != (null);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelPlacePni) {
                                // Only 0x2000 among these branch bits is tested below. It builds
                                // the formatted title only when place is non-null.
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }
        }
        java.lang.String titleTextValue = null;
        java.lang.String titleTextWithPlace = null;
        if ((dirtyFlags & 0x2000L) != 0) {
                titleTextWithPlace = this.titleText.getResources().getString(ResourceIdsD.titleWithPlace
                , viewModelPlace);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A non-null place yields titleWithPlace formatted with that place; null yields
                // the plain titleWithoutPlace string.
                titleTextValue = viewModelPlacePni ? titleTextWithPlace : this.titleText.getResources().getString(ResourceIdsD.titleWithoutPlace);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clearText, clearTextBackground);
            this.clearText.setTextColor(clearTextTextColor);
            ViewBinder.setGone(this.clinicList, viewModelTypeNotAll);
            ViewBinder.setGone(this.clearIcon, viewModelTypeNotAll);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchText, searchTextBackground);
            this.searchText.setTextColor(searchTextTextColor);
            ViewBinder.setGone(this.suggestList, viewModelTypeNotYakubato);
            ViewBinder.setGone(this.suggestSearchIcon, viewModelTypeNotYakubato);
        }
        // Listeners are attached only on a full rebind. onClick reads viewModel when tapped, so a
        // model set later is still reached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearText.setOnClickListener(this.clearClickListener);
            this.searchText.setOnClickListener(this.searchClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBinder.setGone(this.emptyMessage, emptyMessageGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. 0x8 lies inside the 0xd, 0xe and 0xc masks, so every
                // group is still recomputed.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 16 is handled; other ids return false.
            if (16 == variableId) {
                setViewModel((PharmacySearchViewModel2) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(PharmacySearchViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xd, 0xe and 0xc masks but not the 0x8 listener mask, so a new
            // model refreshes all content but leaves the listeners alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId1, View callbackArg_0) {
        // sourceId1 carries the id given to each ClickHandler in the constructor.
        switch(sourceId1) {
            case 1:
            {
                PharmacySearchViewModel2 viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAllFilterClick();
                }
                break;
            }
            case 2:
            {
                PharmacySearchViewModel2 viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onYakubatoFilterClick();
                }
                break;
            }
        }
    }

    private boolean onChangeViewModelType(androidx.lifecycle.MutableLiveData ViewModelType, int fieldId) {
        // Only fieldId 0 marks the bit. Returning true makes ViewDataBinding request a rebind,
        // while false leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
        // Same rule as the filter handler, but it marks 0x2 so that only the loading group (mask
        // 0xe) is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
}
