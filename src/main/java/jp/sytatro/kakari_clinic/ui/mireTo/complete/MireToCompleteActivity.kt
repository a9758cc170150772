/*
 * Shows a completion screen whose title and subtitle each have one phrase colored and bolded. The
 * back key, the toolbar arrow and the view model's navigate event all call navigateToTop, which
 * starts TopActivity. On creation, if app notifications are off, a dialog offers to open the
 * system notification settings. The view model is bound to the layout and registered as a
 * lifecycle observer, so it receives this activity's lifecycle events.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.complete

import viewmodel.AppointmentViewModel

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import adapters.NotificationUtil
import adapters.observeWithOwner

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.databinding.AppBarTextBinding
import app.dialogs.AlertDialogHelper
import app.resources2.ColorIds
import resources.LayoutIds
import resources.StringIds

import jp.sytatro.kakari_clinic.ui.top.TopActivity

class MireToCompleteActivity :
    MireToCompleteBaseActivity() {
    companion object {
        /**
         * Any Context can launch this screen, and the shop name travels as a string extra under
         * the given key.
         */
        fun start(activity: Context, shopName: String) {
            val intent = Intent(activity, MireToCompleteActivity::class.java).apply {
                putExtra("KEY_PHARMACY_NAME", shopName)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, so setupBinding must
     * run before the other steps that touch views.
     */
    private val binding: AppBarTextBinding by lazy {
        DataBindingUtil.setContentView(this, LayoutIds.app_bar_text)
    }
    private val viewModel: AppointmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBinding()
        setupLifecycle()
        showNotificationDialog()
        setupToolbar()
        setupTextView()
        setupBackPressHandler()
        observeViewModel()
    }

    private fun setupLifecycle() {
        lifecycle.addObserver(viewModel)
    }

    private fun setupBinding() {
        binding.viewModel = viewModel
        // Setting this owner lets LiveData-backed bindings in the layout refresh while the
        // activity is active.
        binding.lifecycleOwner = this
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The arrow goes through the back dispatcher, so it triggers the same callback as the
        // system back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupTextView() {
        binding.titleText.text = highlightText(
            getString(StringIds.send_complete_title), getString(StringIds.send_complete_title_highlight)
        )
        binding.subtitleText.text = highlightText(
            getString(StringIds.send_complete_subtitle), getString(StringIds.send_complete_subtitle_highlight)
        )
    }

    private fun setupBackPressHandler() {
        // Tied to this activity's lifecycle, this callback overrides the default back behavior, so
        // back opens the top screen instead of just finishing.
        onBackPressedDispatcher.addCallback(this) {
            navigateToTop()
        }
    }

    private fun observeViewModel() {
        viewModel.navigateToTopEvent.observeWithOwner(this) {
            navigateToTop()
        }
    }

    private fun navigateToTop() {
        TopActivity.start(this)
    }

    // Offers to open the notification settings when notifications are turned off.
    private fun showNotificationDialog() {
        // No dialog is shown when notifications are already enabled.
        if (NotificationUtil.areNotificationsEnabled(this)) return
        val message: String = getString(StringIds.notification_dialog_message)
        val positiveButtonLabel: String = getString(StringIds.notification_dialog_positive)
        val negativeButtonLabel: String = getString(StringIds.dialog_negative)
        val title = ""

        AlertDialogHelper.show(
            fragmentManager = supportFragmentManager,
            title = title,
            message = message,
            positiveButtonLabel = positiveButtonLabel,
            positiveButtonClicked = { this.openNotificationSettings() },
            negativeButtonLabel = negativeButtonLabel,
        )
    }

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The settings screen opens for the package named by this literal string.
            putExtra(Settings.EXTRA_APP_PACKAGE, "jp.sytatro.kakari_clinic")
        }
        startActivity(intent)
    }

    private fun highlightText(text: String, highlight: String): SpannableStringBuilder {
        // The first match sets the span range. For example, text "Sent to clinic" with highlight
        // "Sent" gives startIndex 0, so characters 0 to 4 are colored and bolded.
        val startIndex = text.indexOf(highlight)

        return SpannableStringBuilder(text).apply {
            // With exclusive-exclusive flags, text inserted at either edge of the range does not
            // pick up the span.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@MireToCompleteActivity, ColorIds.highlight)),
                startIndex,
                startIndex + highlight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + highlight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

}
