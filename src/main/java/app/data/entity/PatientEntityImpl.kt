/*
 * Immutable patient record implementing PatientEntity. relationshipCode and sexCode are raw Ints.
 * birthOn is a string stored beside a separate age value. weight is the only nullable field.
 */
package app.data.entity

import app.domain.entity.PatientEntity
import java.util.Date

data class PatientEntityImpl(
    override val id: String,
    override val lastName: String,
    override val firstName: String,
    override val lastNameKana: String,
    override val firstNameKana: String,
    override val relationshipCode: Int,
    override val sexCode: Int,
    override val birthOn: String,
    override val age: Int,
    override val weight: String?,
    override val tel: String,
    override val createdAt: Date
) : PatientEntity
