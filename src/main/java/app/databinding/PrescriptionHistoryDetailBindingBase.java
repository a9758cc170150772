/*
 * Declares the prescription history detail binding. A subclass constructor supplies thirty views,
 * which are stored as public final fields for callers that need direct access. getViewModel reads
 * the protected viewModel field, which only subclasses write. The views include header and
 * pharmacy texts, two guidelines, map and pharmacy buttons, and the sent-prescription list. There
 * are also progress texts, indicators and icons named for sent, waiting, prescripting and
 * confirmed. The swipe-to-refresh container is reachable under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailViewModel;

/**
 * Holds the prescription history detail screen's views: header, progress steps, pharmacy rows and buttons, plus its PrescriptionHistoryDetailViewModel.
 */
public abstract class PrescriptionHistoryDetailBindingBase extends ViewDataBinding {
    public final TextView pharmacyNameText;

    public final TextView titleText;

    public final View headerDivider;

    public final Guideline startGuideline;

    public final TextView telText;

    public final TextView headerSubText;

    public final AppBarLayout appBarLayout;

    public final Guideline endGuideline;

    public final TextView preferredAcceptTimeLabel;

    public final AppCompatButton mapButton;

    public final TextView preferredAcceptOnText;

    public final AppCompatButton pharmacyButton;

    public final NestedScrollView scrollView;

    public final LinearLayout sendPrescriptionList;

    public final TextView sentIndicator;

    public final TextView waitingLabel;

    public final TextView progressTitle;

    public final TextView confirmedText;

    public final TextView prescriptingText;

    public final TextView waitingText;

    public final TextView sentLabel;

    public final TextView confirmedIndicator;

    public final TextView prescriptingIndicator;

    public final TextView waitingIndicator;

    public final TextView progressText;

    public final TextView confirmedIcon;

    public final TextView prescriptingIcon;

    public final TextView waitingIcon;

    /**
     * Assigned from the swipeRefresh parameter; refreshLayout below points at the same object.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Not a separate constructor argument. The constructor copies swipeRefresh into it, so both
     * final fields name one SwipeRefreshLayout, and a listener or refreshing state set through
     * either affects the other.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    protected PrescriptionHistoryDetailViewModel viewModel;

    /**
     * Takes thirty views by position and stores each under its own name. Most parameters are
     * TextViews, and AppCompatButton is itself a TextView, so swapping two arguments compiles
     * silently; a subclass must follow this exact order. There is no refreshLayout argument
     * because that field is filled from swipeRefresh.
     */
    protected PrescriptionHistoryDetailBindingBase(Object bindingComponent, View root, int localFieldCount, TextView pharmacyNameText, TextView titleText, View headerDivider, Guideline startGuideline, TextView telText, TextView headerSubText, AppBarLayout appBarLayout, Guideline endGuideline, TextView preferredAcceptTimeLabel, AppCompatButton mapButton, TextView preferredAcceptOnText, AppCompatButton pharmacyButton, NestedScrollView scrollView, LinearLayout sendPrescriptionList, TextView sentIndicator, TextView waitingLabel, TextView progressTitle, TextView confirmedText, TextView prescriptingText, TextView waitingText, TextView sentLabel, TextView confirmedIndicator, TextView prescriptingIndicator, TextView waitingIndicator, TextView progressText, TextView confirmedIcon, TextView prescriptingIcon, TextView waitingIcon, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.pharmacyNameText = pharmacyNameText;
        this.titleText = titleText;
        this.headerDivider = headerDivider;
        this.startGuideline = startGuideline;
        this.telText = telText;
        this.headerSubText = headerSubText;
        this.appBarLayout = appBarLayout;
        this.endGuideline = endGuideline;
        this.preferredAcceptTimeLabel = preferredAcceptTimeLabel;
        this.mapButton = mapButton;
        this.preferredAcceptOnText = preferredAcceptOnText;
        this.pharmacyButton = pharmacyButton;
        this.scrollView = scrollView;
        this.sendPrescriptionList = sendPrescriptionList;
        this.sentIndicator = sentIndicator;
        this.waitingLabel = waitingLabel;
        this.progressTitle = progressTitle;
        this.confirmedText = confirmedText;
        this.prescriptingText = prescriptingText;
        this.waitingText = waitingText;
        this.sentLabel = sentLabel;
        this.confirmedIndicator = confirmedIndicator;
        this.prescriptingIndicator = prescriptingIndicator;
        this.waitingIndicator = waitingIndicator;
        this.progressText = progressText;
        this.confirmedIcon = confirmedIcon;
        this.prescriptingIcon = prescriptingIcon;
        this.waitingIcon = waitingIcon;
        this.swipeRefresh = swipeRefresh;
        this.refreshLayout = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PrescriptionHistoryDetailViewModel viewModel);

    /**
     * Returns the field as last written by a subclass, or null if none has written it yet.
     */
    public PrescriptionHistoryDetailViewModel getViewModel() { return viewModel; }
}
