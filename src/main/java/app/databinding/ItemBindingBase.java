/*
 * Declares a pharmacy search row binding. A subclass constructor passes in fourteen views, which
 * are kept as public final fields for callers that need direct access. No setter or getter for the
 * protected viewModel field is declared here, so only subclasses read or write it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.clinic.ui.PharmacyItem;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one pharmacy search row's views, plus the PharmacyItem it shows.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final Guideline guidelineStart;

    public final LinearLayout mTodayOpeningTimeLayout;

    public final TextView mDistanceText;

    public final AppCompatButton mMapButton;

    public final TextView mNameText;

    public final FrameLayout buttonsFrame;

    public final AppCompatButton mCallButton;

    public final AppCompatButton mReserveButton;

    public final AppCompatButton mWebsiteButton;

    public final ImageView mDirectionsIcon;

    public final TextView mTodayOpeningTimeText;

    public final TextView captionText;

    public final Guideline guidelineEnd;

    public final TextView labelText;

    protected PharmacyItem viewModel;

    /**
     * Stores the arguments strictly by position. Several parameters share a type: two Guidelines,
     * four AppCompatButtons and five TextViews, and the buttons are TextViews too. A subclass that
     * passes guidelineEnd in guidelineStart's slot, for example, still compiles but binds the
     * wrong view, so callers must match this signature's order exactly.
     */
    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount, Guideline guidelineStart, LinearLayout mTodayOpeningTimeLayout, TextView mDistanceText, AppCompatButton mMapButton, TextView mNameText, FrameLayout buttonsFrame, AppCompatButton mCallButton, AppCompatButton mReserveButton, AppCompatButton mWebsiteButton, ImageView mDirectionsIcon, TextView mTodayOpeningTimeText, TextView captionText, Guideline guidelineEnd, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.mTodayOpeningTimeLayout = mTodayOpeningTimeLayout;
        this.mDistanceText = mDistanceText;
        this.mMapButton = mMapButton;
        this.mNameText = mNameText;
        this.buttonsFrame = buttonsFrame;
        this.mCallButton = mCallButton;
        this.mReserveButton = mReserveButton;
        this.mWebsiteButton = mWebsiteButton;
        this.mDirectionsIcon = mDirectionsIcon;
        this.mTodayOpeningTimeText = mTodayOpeningTimeText;
        this.captionText = captionText;
        this.guidelineEnd = guidelineEnd;
        this.labelText = labelText;
    }
}
