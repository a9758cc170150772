package jp.sytatro.kakari_clinic.ui.prescription.edit

/** Binding of activity_prescription_pharmacy_edit (PrescriptionPharmacyEditActivity). */
typealias PrescriptionEditBinding = app.databinding.PrescriptionEditBinding
