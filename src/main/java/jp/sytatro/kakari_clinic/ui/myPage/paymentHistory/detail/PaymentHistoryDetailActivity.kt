/*
 * Shows one payment's detail screen. It reads a payment ID and a flag from its launch Intent,
 * binds the layout to PaymentHistoryDetailViewModel, and turns that view model's LiveData into
 * views and navigation. The detail and receipt lists are rebuilt into two containers whenever
 * those lists change. One-shot events open the reservation detail, a PDF viewer or an image
 * viewer, or go back.
 */
package jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentDetailBinding2
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.enums.ViewerTypeEnum
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationHistoryDetailActivity
import jp.sytatro.kakari_clinic.ui.viewer.ImageUrlViewActivity
import jp.sytatro.kakari_clinic.ui.viewer.PdfUrlViewActivity
import resources.LayoutIds
import views.CategoryViewBuilder

class PaymentHistoryDetailActivity : HiltPaymentHistoryDetailActivity() {

    private val viewModel by viewModels<PaymentHistoryDetailViewModel>()
    private lateinit var binding: PaymentDetailBinding2

    companion object {
        /**
         * The view model reads both extras from its SavedStateHandle under these same keys, so a
         * renamed key must be changed in both places. paymentId is required: the view model throws
         * while being created if it is absent.
         */
        fun start(activity: Context, paymentId: String, fromPaymentDetail: Boolean = false) {
            val intent = Intent(activity, PaymentHistoryDetailActivity::class.java)
            intent.putExtra("KEY_PAYMENT_ID", paymentId)
            intent.putExtra("KEY_FROM_PAYMENT_DETAIL", fromPaymentDetail)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before observeViewModel runs because the observers write into
        // its containers; setting lifecycleOwner lets bound LiveData refresh the layout.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_detail)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registers the view model to receive this Activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        observeViewModel()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel.paymentDetailListLiveData.observeWithOwner(this) { paymentDetailList ->
            CategoryViewBuilder.updateViewWithBinder(binding.paymentLinerLayout, paymentDetailList, BR.viewModel, LayoutIds.item_payment_detail)
        }

        viewModel.receiptListLiveData.observeWithOwner(this) { receiptList ->
            CategoryViewBuilder.updateViewWithBinder(binding.receiptLinerLayout, receiptList, BR.viewModel, LayoutIds.item_receipt_file)
        }

        viewModel.reservationIdEventLiveData.observeWithOwner(this) { reservationId ->
            ReservationHistoryDetailActivity.start(this, reservationId, true)
        }

        viewModel.backEventLiveData.observeWithOwner(this) {
            onBackPressedDispatcher.onBackPressed()
        }

        viewModel.pdfEventLiveData.observeWithOwner(this) { event ->
            PdfUrlViewActivity.start(this, event.fileName, event.fileUrl, ViewerTypeEnum.PAYMENT_RECEIPT, event.paymentReceiptFilesId)
        }

        viewModel.imageEventLiveData.observeWithOwner(this) { event ->
            ImageUrlViewActivity.start(this, event.fileName, event.fileUrl, ViewerTypeEnum.PAYMENT_RECEIPT, event.paymentReceiptFilesId)
        }
    }
}
