/*
 * Cached patient with the name and kana parts kept apart; relationship and sex are Int codes, and
 * birthOn is a string.
 */
package app.domain.entity

import java.util.Date

/** キャッシュした患者 */
interface PatientEntity {
    val id: String
    val lastName: String
    val firstName: String
    val lastNameKana: String
    val firstNameKana: String
    val relationshipCode: Int
    val sexCode: Int
    val birthOn: String
    val age: Int
    val weight: String?
    val tel: String
    val createdAt: Date
}
