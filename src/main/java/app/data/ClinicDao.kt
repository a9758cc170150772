package app.data

import app.data.entity.FavoriteClinicEntityImpl
import kotlinx.coroutines.flow.Flow

interface ClinicDao {
    // Clears all stored clinics, then inserts the given ones one by one.
    fun replaceAll(clinics: List<FavoriteClinicEntityImpl>) {
        // Clearing first drops clinics missing from the list; an empty list leaves no clinics
        // stored.
        clear()
        // Each clinic goes through insertClinic separately, not insertClinics.
        clinics.forEach { insertClinic(it) }
    }

    fun insertClinic(clinic: FavoriteClinicEntityImpl)

    fun insertClinics(clinics: List<FavoriteClinicEntityImpl>)

    fun getClinic(code: String): Flow<FavoriteClinicEntityImpl?>

    fun observeClinics(): Flow<List<FavoriteClinicEntityImpl>>

    fun observeActiveClinics(): Flow<Boolean>

    fun updateClinicStatus(code: String, enabled: Boolean)

    fun deleteClinic(code: String)

    fun clear()

    // The list replace under the name the generated DAO delegates to.
    fun saveClinics(clinics: List<FavoriteClinicEntityImpl>) = replaceAll(clinics)

    // One clinic by id, or null.
    fun observeClinic(id: String): Flow<FavoriteClinicEntityImpl?>
}
