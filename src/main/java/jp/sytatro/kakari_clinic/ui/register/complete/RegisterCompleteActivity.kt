/*
 * Shows the registration-finished screen in one of two variants, picked by a boolean intent extra
 * that the two companion starters set. onCreate binds the layout to RegisterCompleteModel and
 * registers that model as a lifecycle observer. It then subscribes to the model's navigation
 * events, so any event opens TopActivity, and sets up the toolbar last. The skip flag chooses both
 * the title and description posted into the model and the analytics screen name sent on each
 * resume. Both the system back press and the toolbar back button are handed to viewModel.backToTop
 * rather than closing the activity.
 */
package jp.sytatro.kakari_clinic.ui.register.complete

import adapters.observeWithOwner
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.RegisterCompleteBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import viewmodel.RegisterCompleteModel

@AndroidEntryPoint
internal class RegisterCompleteActivity : HiltRegisterCompleteActivity() {

    companion object {

        /**
         * Both starters always write this key, and isSkipRequested falls back to false when the
         * key is absent.
         */
        private const val KEY_SKIP = "KEY_SKIP"

        fun startRegistrationCompleteSkipped(activity: Context) {
            val intent = Intent(activity, RegisterCompleteActivity::class.java)
            intent.putExtra(KEY_SKIP, true)
            activity.startActivity(intent)
        }

        fun startRegistrationComplete(activity: Context) {
            val intent = Intent(activity, RegisterCompleteActivity::class.java)
            intent.putExtra(KEY_SKIP, false)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: RegisterCompleteBinding

    private val viewModel: RegisterCompleteModel by viewModels()

    /**
     * Read from the intent on every access; missing extras and a missing key both give false,
     * which selects the variant with an account.
     */
    private val isSkipRequested: Boolean
        get() = intent.extras?.getBoolean(KEY_SKIP, false) ?: false

    // //////////////////////////////
    // Activity Lifecycle Events
    // //////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // データバインディングを設定する
        binding = DataBindingUtil.setContentView<RegisterCompleteBinding>(this, R.layout.register_complete)
            .apply {
                setRegisterModel(viewModel)
                // With a lifecycle owner set, the binding observes LiveData in the model, so the
                // title and description posted later reach the layout.
                this.lifecycleOwner = this@RegisterCompleteActivity
            }

        lifecycle.addObserver(viewModel)

        observeNavigationEvents()

        setupToolbar()
    }

    override fun onResume() {
        super.onResume()

        // ログ送信
        val logName = if (isSkipRequested) {
            "未ログイン_会員登録_完了_アカウント登録なし"
        } else {
            "未ログイン_会員登録_完了_アカウント登録あり"
        }
        // Runs on every resume, so coming back to this screen logs it again.
        AnalyticsTracker().trackScreen(
            logName
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        // tool bar back button
        binding.toolbar.setNavigationOnClickListener {
            // Routes the toolbar button through the dispatcher so it reaches the callback added
            // below instead of a plain finish.
            onBackPressedDispatcher.onBackPressed()
        }

        if (isSkipRequested) {
            viewModel.title.postValue(getString(R.string.doc_register_complete_header))
            viewModel.description.postValue(getString(R.string.doc_register_complete_description))
        } else {
            viewModel.title.postValue(getString(R.string.doc_register_complete_header_2))
            viewModel.description.postValue(getString(R.string.doc_register_complete_description_2))
        }

        // This enabled callback is bound to the activity's lifecycle and intercepts back presses,
        // calling backToTop instead of the default finish.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.backToTop()
        }
    }

    /**
     * ViewModelのナビゲーションイベントを購読する.
     */
    private fun observeNavigationEvents() {
        viewModel.navigation.observeWithOwner(this) {
            // Every navigation value, whatever it holds, opens TopActivity.
            TopActivity.launch(this)
        }
    }
}
