package app.data

import app.data.entity.FavoriteClinicEntityImpl
import xb.e_2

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

    fun getClinic(code: String): e_2<FavoriteClinicEntityImpl?>

    fun observeClinics(): e_2<List<FavoriteClinicEntityImpl>>

    fun observeActiveClinics(): e_2<List<FavoriteClinicEntityImpl>>

    fun updateClinicStatus(code: String, enabled: Boolean)

    fun deleteClinic(code: String)

    fun clear()
}
