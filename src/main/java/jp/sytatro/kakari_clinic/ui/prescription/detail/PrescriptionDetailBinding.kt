package jp.sytatro.kakari_clinic.ui.prescription.detail

/** Binding of activity_prescription_pharmacy_detail (PrescriptionPharmacyDetailActivity). */
typealias PrescriptionDetailBinding = app.databinding.AbstractTodoBinding
