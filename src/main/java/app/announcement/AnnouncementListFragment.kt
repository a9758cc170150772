/*
 * Shows three announcement lists (clinic, pharmacy and admin) from one view model and turns the
 * view model's events into screen navigation. onCreateView inflates the data-binding layout, links
 * it to the view model, registers the view model for fragment lifecycle callbacks and then
 * subscribes to its streams. Each list stream is rendered through RecyclerViewBinder, and each
 * detail event starts a web view or pharmacy activity. The host drives loading through the public
 * forwarders and hears about type changes through the Delegate.
 */
package app.announcement

import app.base.ui.BaseFragment
import adapters.observeWithOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.R
import app.databinding.ListScreenBinding
import app.list.RecyclerViewBinder
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.NewArrivals
import jp.sytatro.kakari_clinic.ui.announcement.PharmacyAnnouncementDetailActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewAuthActivity

class AnnouncementListFragment : BaseFragment() {
    private val viewModel: AnnouncementViewModel by viewModels()
    private lateinit var binding: ListScreenBinding

    /**
     * Optional; if no delegate is set, type-change events are observed but have no effect.
     */
    private var delegate: Delegate? = null
    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    companion object {
        /**
         * Packs the values into the fragment arguments so they survive recreation; newArrivals may
         * be null.
         */
        fun newInstance(
            newArrivals: NewArrivals?,
            announcementType: AnnouncementTypeEnum
        ): AnnouncementListFragment {
            val fragment = AnnouncementListFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("KEY_NEW_ARRIVALS", newArrivals)
                putSerializable("KEY_ANNOUNCEMENT_TYPE", announcementType)
            }
            return fragment
        }
    }

    /**
     * Calls straight through to the view model; viewModels() resolves lazily and throws if
     * accessed before the fragment is attached.
     */
    fun refresh() {
        viewModel.refreshNewArrivals()
    }

    fun showNewArrivals(newArrivals: NewArrivals) {
        viewModel.setNewArrivals(newArrivals)
    }

    fun loadAnnouncements() {
        viewModel.loadAnnouncements()
    }

    /**
     * Uses viewLifecycleOwner, so it only works once the view is being created; here it runs
     * inside onCreateView after binding is assigned.
     */
    fun observeViewModel() {
        // BR.viewModel is the data-binding variable id the item layout binds each entry to
        viewModel.clinicAnnouncements.observeWithOwner(viewLifecycleOwner) { items ->
            RecyclerViewBinder.bind(
                view = binding.clinicAnnouncementList,
                items = items,
                variableId = BR.viewModel,
                itemTemplateId = R.layout.item_announcement,
            )
        }
        viewModel.pharmacyMessages.observeWithOwner(viewLifecycleOwner) { items ->
            RecyclerViewBinder.bind(
                view = binding.pharmacyAnnouncementList,
                items = items,
                variableId = BR.viewModel,
                itemTemplateId = R.layout.item_announcement,
            )
        }
        // Admin items share the item layout and binding variable with the other two lists but go
        // into yakubatoAnnouncementList.
        viewModel.adminAnnouncements.observeWithOwner(viewLifecycleOwner) { items ->
            RecyclerViewBinder.bind(
                view = binding.yakubatoAnnouncementList,
                items = items,
                variableId = BR.viewModel,
                itemTemplateId = R.layout.item_announcement,
            )
        }
        // Detail and type-change events are observed with the view lifecycle owner, like the
        // lists.
        viewModel.clinicDetailEventsExposed.observeWithOwner(viewLifecycleOwner) { event ->
            WebViewAuthActivity.start(
                context = requireActivity(),
                title = event.title,
                url = "https://api.example/webview/clinic_announcements/" + event.id
            )
        }
        // Pharmacy messages open a native detail screen keyed by slug instead of a web page.
        viewModel.pharmacyDetailEventsExposed.observeWithOwner(viewLifecycleOwner) { event ->
            PharmacyAnnouncementDetailActivity.start(
                context = requireActivity(),
                pharmacyName = event.pharmacyName,
                pharmacyMessageSlug = event.messageSlug
            )
        }
        // Admin details use the admin web path with the event id appended.
        viewModel.yakubatoDetailEventsExposed.observeWithOwner(viewLifecycleOwner) { event ->
            WebViewAuthActivity.start(
                context = requireActivity(),
                title = event.title,
                url = "https://api.example/webview/admin/announcements/" + event.id
            )
        }
        // The payload is ignored; any type change asks the host to dismiss.
        viewModel.typeChangedEventsExposed.observeWithOwner(viewLifecycleOwner) {
            delegate?.onDismissed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_announcement_list, container, false)
        binding.listViewModel = viewModel
        // Lets bound LiveData expressions in the layout update and stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner

        // The view model implements LifecycleObserver and follows the fragment's lifecycle, not
        // the view's.
        lifecycle.addObserver(viewModel)
        observeViewModel()

        return binding.root
    }

    /**
     * Implemented by the host to react when the announcement type changes.
     */
    interface Delegate {
        fun onDismissed()
    }
}
