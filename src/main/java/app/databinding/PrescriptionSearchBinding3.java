/*
 * Binds a search screen to a PharmacySearchViewModel3. The edit text is kept in step both ways
 * with the query LiveData, and the search button is enabled by canSearch and calls
 * searchPredictions. A message shows formatted no-results text, and the visibility of that message
 * and the result list follows the prediction items and the loading state. Four LiveData are
 * observed in slots 0 to 3 (items, canSearch, noResultQuery, query), setting dirty bits 0x1, 0x2,
 * 0x4 and 0x8; 0x10 marks a new view model and 0x20 a full invalidate. executeBindings tests each
 * source bit together with 0x30, so a view updates when its own source, the view model or
 * everything changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import data.AcceptDateState;
import jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel3;

public class PrescriptionSearchBinding3 extends SearchResultBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // No included layouts: the edit text, button, list and message sit at positional slots 1
        // to 4, and slots 5 to 7 come from the ids below.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.appBar, 5);
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 6);
        VIEWS_WITH_IDS.put(ViewIds.scrollView, 7);
    }
    private final CoordinatorLayout coordinatorRoot;

    private final android.view.View.OnClickListener searchClickListener;

    private long dirtyFlags = -1;

    private final EditText searchEditText;
    private final AppCompatButton searchButton;
    private final TextView resultCountText;

    public PrescriptionSearchBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private PrescriptionSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 lines up with the four observed local slots handled in onFieldChange.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[5]
                , (NestedScrollView) bindings[7]
                , (RecyclerView) bindings[3]
                , (Toolbar) bindings[6]
        );

        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.searchEditText = (EditText) bindings[1];
        this.searchEditText.setTag(null);
        this.searchButton = (AppCompatButton) bindings[2];
        this.searchButton.setTag(null);
        this.resultCountText = (TextView) bindings[4];
        this.resultCountText.setTag(null);

        recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.searchClickListener = new ClickHandler(this, 1);
        // Sets only 0x20, which makes the first executeBindings attach the text watcher and click
        // listener and refresh every other view.
        invalidateAll();
    }

    /**
     * Slot 2 (noResultQuery): fieldId 0 marks bit 0x4 and returns true to request a rebind; other
     * ids are ignored.
     */
    private boolean onChangeNoResultQuery(MutableLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (canSearch): marks bit 0x2, which re-reads canSearch and updates the button's enabled
     * state.
     */
    private boolean onChangeCanSearch(androidx.lifecycle.MediatorLiveData<Boolean> LiveData, int fieldId) {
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

    /**
     * Slot 0 (prediction items): marks bit 0x1, which recomputes the empty flags that drive
     * visibility.
     */
    private boolean onChangeItems(AcceptDateState LiveData, int fieldId) {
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
     * Slot 3 (query): marks bit 0x8, which pushes the query value back into the edit text.
     */
    private boolean onChangeKeyword(MutableLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x20. Every mask tested in executeBindings includes this
            // bit, so it alone rebinds all views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Slot numbers must match the updateLiveDataRegistration calls in executeBindings: 0 items, 1
     * canSearch, 2 noResultQuery, 3 query.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((AcceptDateState) object, fieldId);
            case 1:
                return onChangeCanSearch((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeNoResultQuery((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeKeyword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((PharmacySearchViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x10, which every source mask includes, so a new view model makes the next pass
     * re-read all four LiveData.
     */
    @Override
    public void setViewModel(PharmacySearchViewModel3 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only one ClickHandler exists, so the flag is not inspected; with no view model set, the tap
     * is ignored.
     */
    @Override
    public final void handleClick(int flag, View view) {
        PharmacySearchViewModel3 viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.searchPredictions();
        }
    }

    // Writes the edited text back into presenter.query
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the edit text changes, through the watcher attached in executeBindings,
            // and writes the text into the query LiveData. Nothing is written when the view model
            // or its query LiveData is null. While that LiveData is observed in slot 3, setting it
            // marks bit 0x8, so the value flows back to the edit text on the next pass.
            String presenterQueryValue = TextBindingAdapter.getText(searchEditText);
            // presenter
            PharmacySearchViewModel3 presenter = mViewModel;
            if (presenter != null) {
                // presenter.query
                MutableLiveData<String> presenterQuery = presenter.getQueryLive();

                if (presenterQuery != null) {
                    presenterQuery.setValue(presenterQueryValue);
                }
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // presenter
        PharmacySearchViewModel3 presenter = mViewModel;
        // presenter.loading
        boolean presenterLoading = false;
        // presenter.predictionAdapter.items.value.isEmpty()
        boolean presenterPredictionAdapterItemsValueIsEmpty = false;
        // !presenter.predictionAdapter.items.value.isEmpty()
        boolean presenterPredictionAdapterItemsValueNotEmpty = false;
        // safeUnbox(presenter.canSearch.value)
        boolean presenterCanSearchValue = false;
        // getString(R.string.no_results_format, presenter.noResultQuery.value)
        String contextGetStringRNoResultsFormatPresenterNoResultQueryValue = null;
        // presenter.query.value
        String presenterQueryValue = null;

        // The outer 0x3f test skips all reads when nothing is dirty; each inner block re-reads one
        // source only when its own bit, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // presenter.predictionAdapter.items
                AcceptDateState presenterPredictionAdapterItems = null;
                // loading is read as a plain value, not observed, so it is refreshed only when bit
                // 0x1, 0x10 or 0x20 is set.
                if (presenter != null) {
                    // read presenter.loading
                    presenterLoading = presenter.isLoading();
                    // read presenter.predictionAdapter.items
                    presenterPredictionAdapterItems = presenter.getPredictionAdapter();
                }
                updateLiveDataRegistration(0, presenterPredictionAdapterItems);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (presenterLoading) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read presenter.predictionAdapter.items.value
                List<?> presenterPredictionAdapterItemsValue = (presenterPredictionAdapterItems != null) ? (List<?>) presenterPredictionAdapterItems.getValue() : null;
                if (presenterPredictionAdapterItemsValue != null) {
                    // read presenter.predictionAdapter.items.value.isEmpty()
                    presenterPredictionAdapterItemsValueIsEmpty = presenterPredictionAdapterItemsValue.isEmpty();
                }
                // NotEmpty is taken before the loading override below. With a null list, IsEmpty
                // starts false and NotEmpty true, the same as a non-empty list. With loading true
                // and one item, IsEmpty later becomes true while NotEmpty stays true.
                presenterPredictionAdapterItemsValueNotEmpty = !presenterPredictionAdapterItemsValueIsEmpty;
            }
            // safeUnbox turns a missing or null canSearch value into false, leaving the button
            // disabled.
            if ((dirtyFlags & 0x32L) != 0) {
                // read presenter.canSearch
                LiveData<Boolean> presenterCanSearch = (presenter != null) ? presenter.getCanSearch() : null;
                updateLiveDataRegistration(1, presenterCanSearch);

                // read safeUnbox(presenter.canSearch.value)
                presenterCanSearchValue = ViewDataBinding.safeUnbox((presenterCanSearch != null) ? presenterCanSearch.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<String> presenterNoResultQuery = null;
                if (presenter != null) {
                    // read presenter.noResultQuery
                    presenterNoResultQuery = presenter.getNoResultQuery();
                }
                updateLiveDataRegistration(2, presenterNoResultQuery);

                // read presenter.noResultQuery.value
                String presenterNoResultQueryValue = (presenterNoResultQuery != null) ? presenterNoResultQuery.getValue() : null;

                // The message is formatted with the current noResultQuery value, which may be
                // null, using the resources of the message view.
                contextGetStringRNoResultsFormatPresenterNoResultQueryValue = resultCountText.getResources().getString(StringIds.no_results_format, presenterNoResultQueryValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<String> presenterQuery = null;
                if (presenter != null) {
                    // read presenter.query
                    presenterQuery = presenter.getQueryLive();
                }
                updateLiveDataRegistration(3, presenterQuery);

                if (presenterQuery != null) {
                    // read presenter.query.value
                    presenterQueryValue = presenterQuery.getValue();
                }
            }
        }
        // the list counts as empty while loading
        if ((dirtyFlags & 0x31L) != 0) {
            if (presenterLoading) {
                presenterPredictionAdapterItemsValueIsEmpty = true;
            }
        }
        // Runs on bit 0x8 from the query observer, including after the watcher's own write into
        // the query LiveData.
        if ((dirtyFlags & 0x38L) != 0) {
            TextBindingAdapter.setText(this.searchEditText, presenterQueryValue);
            TextViewBinder.setInputText(this.searchEditText, presenterQueryValue, true, false);
        }
        // The text watcher and click listener do not depend on the view model, so they are
        // attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            TextBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchTextListener);
            this.searchButton.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.searchButton.setEnabled(presenterCanSearchValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setText(this.resultCountText, contextGetStringRNoResultsFormatPresenterNoResultQueryValue);
        }
        // Each view gets its own flag, so in the loading-with-one-item case traced above both
        // calls receive true.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBinder.setGone(this.resultCountText, presenterPredictionAdapterItemsValueNotEmpty);
            ViewBinder.setGone(this.recyclerView, presenterPredictionAdapterItemsValueIsEmpty);
        }
    }
}
