/*
 * Holds a pharmacy's name, phone and optional address for a message's prescriptionPharmacy part.
 */
package app.data.entity

import app.domain.entity.PrescriptionPharmacyEntity

data class PrescriptionPharmacyEntityImpl(
    override val name: String,
    override val tel: String,
    override val address: String?
) : PrescriptionPharmacyEntity
