package pharmacydetail

/** The chosen candidate pharmacy's screen model, under the name the detail screen imports. */
typealias PrescriptionPharmacyDetailViewModel = pharmacy.PrescriptionPharmacyViewModel
