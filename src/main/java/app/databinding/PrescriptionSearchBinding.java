/*
 * Abstract data binding base for a search screen with a toolbar, an app bar, two recycler lists,
 * two icons and three texts. The constructor stores each view and then points protected and public
 * alias fields at the same views, so code written against either set of names reaches one set of
 * views. A PharmacySearchViewModel2 can be given through setSearchViewModel, which records it and
 * hands it on to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel2;

public abstract class PrescriptionSearchBinding extends ViewDataBinding {

    public final TextView searchPlaceholder;

    public final RecyclerView resultList;

    public final ImageView clearIcon;

    public final AppBarLayout appBar;

    public final TextView emptyText;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final RecyclerView suggestionList;

    public final ImageView searchIcon;

    // The names PrescriptionSearchBinding2 uses for the same views: the two filter tabs, their
    // lists and the search icon shown with the second tab.
    protected final TextView clearText, searchText;
    protected final RecyclerView clinicList, suggestList;
    protected final ImageView suggestSearchIcon;
    // The names PharmacySearchActivity reads: the all-pharmacies list and the Yakubato list.
    public final RecyclerView allPharmacyList, yakubatoPharmacyList;

    protected PharmacySearchViewModel2 searchViewModel;

    protected PharmacySearchViewModel2 viewModel;


    protected PrescriptionSearchBinding(Object bindingComponent, View root, int localFieldCount
            , TextView searchPlaceholder, RecyclerView resultList, ImageView clearIcon, AppBarLayout appBar, TextView emptyText, Toolbar toolbar, TextView titleText, RecyclerView suggestionList, ImageView searchIcon
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.searchPlaceholder = searchPlaceholder;
        this.resultList = resultList;
        this.clearIcon = clearIcon;
        this.appBar = appBar;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.suggestionList = suggestionList;
        this.searchIcon = searchIcon;
        // Each alias shares a view just stored: resultList is also reached as clinicList and
        // allPharmacyList, and suggestionList as suggestList and yakubatoPharmacyList.
        this.clearText = emptyText;
        this.searchText = searchPlaceholder;
        this.clinicList = resultList;
        this.suggestList = suggestionList;
        this.suggestSearchIcon = searchIcon;
        this.allPharmacyList = resultList;
        this.yakubatoPharmacyList = suggestionList;
    }

    /**
     * Stores the model before delegating, so getSearchViewModel returns it even though
     * setViewModel is abstract. A direct setViewModel call does not pass through here, and this
     * class writes searchViewModel nowhere else.
     */
    public void setSearchViewModel(@Nullable PharmacySearchViewModel2 SearchViewModel) { this.searchViewModel = SearchViewModel; setViewModel(SearchViewModel); }

    public abstract void setViewModel(@Nullable PharmacySearchViewModel2 viewModel);



    public PharmacySearchViewModel2 getSearchViewModel() {

        return searchViewModel;

    }
}
