/*
 * Lists the user's payment history and opens a detail screen for the entry the user picks.
 * onCreate binds the layout to PaymentHistoryViewModel, registers it as a lifecycle observer and
 * subscribes to two LiveData streams before setting up the toolbar. Each new list from
 * paymentItems is passed to RecyclerViewBinder together with two item layouts. Each id from
 * paymentSelections starts PaymentHistoryDetailActivity. Unlike the credit card screen, this one
 * stays open under the detail screen.
 */
package jp.sytatro.kakari_clinic.ui.myPage.paymentHistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import adapters.observeWithOwner
import app.databinding.ListBaseBinding
import app.list.RecyclerViewBinder
import app.payment2.PaymentHistoryViewModel
import resources.LayoutIds
import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailActivity

/**
 * 決済履歴画面のActivity
 */
@AndroidEntryPoint
class PaymentHistoryActivity : HiltPaymentHistoryActivity() {

    /**
     * Assigned in onCreate; it must not be read earlier.
     */
    private lateinit var binding: ListBaseBinding

    /**
     * Created lazily and scoped to this activity, so the loaded list survives rotation.
     */
    private val viewModel by viewModels<PaymentHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data Binding
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_history)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this

        // Sends this activity's lifecycle callbacks to the view model.
        lifecycle.addObserver(viewModel)

        observeViewModel()
        // Toolbarの設定
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            // Back on the toolbar behaves like the system back button, so registered back
            // callbacks still run.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * ViewModelの監視を開始
     */
    private fun observeViewModel() {

        // RecyclerView更新のバインド
        viewModel.paymentItems.observeWithOwner(this) { items ->
            RecyclerViewBinder.bindItems(
                binding.paymentList,
                items,
                10,
                LayoutIds.list_item_payment_history,
                16,
                LayoutIds.list_item_payment_history_secondary
            )
        }

        // レコード選択イベント（詳細画面への遷移）
        viewModel.paymentSelections.observeWithOwner(this) { paymentId ->
            PaymentHistoryDetailActivity.start(this, paymentId)
        }
    }

    companion object {

        /**
         * 決済履歴画面へ遷移
         * @param activity Context
         */
        fun start(activity: Context) {
            // The intent carries no extras or flags, so the view model gets no input from the
            // caller here.
            val intent = Intent(activity, PaymentHistoryActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
