/*
 * Name and tel are required and address is nullable, as MessageMapper passes them on.
 */
package app.domain.entity

/** 処方箋の送り先薬局 */
interface PrescriptionPharmacyEntity {
    val name: String
    val tel: String
    val address: String?
}
