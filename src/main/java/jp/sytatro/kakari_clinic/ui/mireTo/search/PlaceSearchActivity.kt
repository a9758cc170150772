/*
 * Shows a place search screen by inflating the search_result layout, binding it to
 * PharmacySearchViewModel3 and registering that view model as a lifecycle observer. It creates a
 * Google Places client with a fresh autocomplete session token and hands both to the view model.
 * It then observes two LiveData streams with this activity as owner. The prediction list is
 * rendered into the RecyclerView, and each selected place starts PharmacySearchActivity with its
 * place and coordinates. Toolbar back navigation goes through the back-pressed dispatcher, and the
 * keyboard is hidden whenever the activity pauses.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import adapters.observeWithOwner
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import app.databinding.SearchResultBinding
import app.clinic.ui.PharmacyListAdapter
import app.list.RecyclerViewBinder
import resources.R

class PlaceSearchActivity : PlaceSearchActivityBase() {

    companion object {

        fun start(activity: Context) {
            // No extras are added, so the caller only needs a Context.
            val intent = Intent(activity, PlaceSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val viewModel: PharmacySearchViewModel3 by viewModels()
    private lateinit var binding: SearchResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.search_result)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the layout's LiveData bindings update while the
        // activity is active.
        binding.lifecycleOwner = this
        // Registering the view model as an observer forwards this activity's lifecycle callbacks
        // to it.
        lifecycle.addObserver(viewModel)

        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        initPlacesClient()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun initPlacesClient() {
        // A new client and session token are created on every onCreate, including after
        // recreation.
        val placesClient = Places.createClient(this)
        viewModel.initialize(
            placesClient,
            AutocompleteSessionToken.newInstance()
        )
    }

    private fun onNavigationClick(v: View) {
        // Going through the dispatcher runs any registered back callbacks before the default
        // behaviour.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeViewModel() {
        observeWithOwner(
            viewModel.predictionAdapter,
            this@PlaceSearchActivity,
            ::bindShopList
        )

        observeWithOwner(
            viewModel.selectedPlaceLiveData,
            this@PlaceSearchActivity,
            ::openPharmacy
        )
    }

    private fun bindShopList(pharmacyItems: List<AutocompleteItem>) {
        // Every emission of the prediction list is bound again with a new PharmacyListAdapter,
        // using item_place_prediction for rows and item_place_footer for the footer.
        RecyclerViewBinder.bind(
            binding.recyclerView,
            pharmacyItems,
            16,
            R.layout.item_place_prediction,
            16,
            R.layout.item_place_footer,
            PharmacyListAdapter()
        )
    }

    /**
     * This is called for each value of selectedPlaceLiveData, and it passes the event's place and
     * coordinates on unchanged.
     */
    private fun openPharmacy(movePharmacy: PharmacySearchViewModel3.MoveToSearchPharmacyEvent) {
        PharmacySearchActivity.start(
            this@PlaceSearchActivity,
            place = movePharmacy.place,
            latitude = movePharmacy.latitude,
            longitude = movePharmacy.longitude
        )
    }
}
