package app.data

import app.data.entity.FavoriteClinicEntityImpl
import kotlinx.coroutines.flow.Flow

interface ClinicDao {
    // Clears all stored clinics, then inserts the given ones one by one.
    fun saveClinics(clinics: List<FavoriteClinicEntityImpl>) {
        // Clearing first drops clinics missing from the list; an empty list leaves no clinics
        // stored.
        clear()
        // Each clinic goes through insertClinic separately.
        clinics.forEach { insertClinic(it) }
    }

    fun insertClinic(clinic: FavoriteClinicEntityImpl)

    fun observeClinic(id: String): Flow<FavoriteClinicEntityImpl?>

    fun observeClinics(): Flow<List<FavoriteClinicEntityImpl>>

    // true while at least one clinic is stored
    fun observeActiveClinics(): Flow<Boolean>

    fun updateClinicStatus(id: String, unreadMessage: Boolean)

    fun deleteClinic(id: String)

    fun clear()
}
