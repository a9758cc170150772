package app.clinic.ui

import jp.sytatro.kakari_clinic.rest.dto.response.PaymentDetail

/**
 * 決済詳細ViewModel
 */
class PaymentDetailViewModel(
    val paymentDetail: PaymentDetail
)
