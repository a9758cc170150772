/*
 * Pairs remote account and patient API calls with the local clinic and patient databases and
 * stored preferences. Every suspend method wraps its work in runExclusive inherited from
 * ExclusiveRunner. Methods that change cached data call the API first and touch the local store
 * only after that call returns, so an API call that throws leaves the cache unchanged. The
 * property getters read the local stores only and make no network call.
 */
package app.repository

import app.cache.repository.ClinicDatabase
import app.cache.repository.PatientDatabase
import app.patient.api.AccountApi
import app.patient.api.AccountDeleteApi
import app.patient.api.AccountEmailApi
import app.patient.api.BackupResendApi
import app.patient.api.ChangePassword
import app.patient.api.CreatePatient
import app.patient.api.DeletePatient
import app.patient.api.FavoriteClinicApi
import app.patient.api.SessionDeleteApi
import app.patient.api.TopApi
import app.patient.api.UpdatePatient
import app.preferences.Preferences
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.AccountEmailParam
import jp.sytatro.kakari_clinic.rest.dto.request.PasswordParam
import jp.sytatro.kakari_clinic.rest.dto.request.PatientParam
import jp.sytatro.kakari_clinic.rest.dto.request.ResendParam

/**
 * Holds one client per remote endpoint plus the two databases and preferences; it keeps no mutable
 * state of its own.
 */
class AccountRepository(
    private val topApi: TopApi,
    private val patientsApi: CreatePatient,
    private val patientsPatchApi: UpdatePatient,
    private val clinicDeleteApi: FavoriteClinicApi,
    private val passwordApi: ChangePassword,
    private val accountGetApi: AccountApi,
    private val resendEmailApi: BackupResendApi,
    private val patientsDeleteApi: DeletePatient,
    private val accountsDeleteApi: AccountDeleteApi,
    private val accountsEmailApi: AccountEmailApi,
    private val accountsSessionsDeleteApi: SessionDeleteApi,
    private val favoriteClinicDatabase: ClinicDatabase,
    private val patientDatabase: PatientDatabase,
    private val preferences: Preferences
) : ExclusiveRunner() {

    // Stores the fetched favorite clinics and patients, then the device ID, and returns the top data.
    suspend fun syncAccount() = runExclusive {
        // also hands back the fetched top object itself, so the caller gets the API result only
        // after both saves have run.
        topApi.fetchTop().also { top ->
            favoriteClinicDatabase.saveFavoriteClinics(top.favoriteClinics, top.patients)
            preferences.saveDeviceId(top.deviceId)
        }
    }

    /**
     * Unlike syncAccount, this result is not written to any local store.
     */
    suspend fun fetchAccount() = runExclusive { accountGetApi.fetchAccount() }

    suspend fun resendEmail(email: String) = runExclusive {
        resendEmailApi.resendBackup(ResendParam(email))
    }

    suspend fun deleteSessions() = runExclusive {
        accountsSessionsDeleteApi.deleteSessions()
    }
    /**
     * Only the server is updated; neither password is kept locally.
     */
    suspend fun changePassword(password: String, newPassword: String) = runExclusive {
        val passwordParam = PasswordParam(password, newPassword)
        passwordApi.changePassword(passwordParam)
    }

    suspend fun updatePatient(patientId: String, param: PatientParam) = runExclusive {
        // let makes the method return whatever the database update returns, not the API response,
        // unlike createPatient.
        patientsPatchApi.updatePatient(patientId, param).let {
            patientDatabase.updatePatient(it)
        }
    }

    suspend fun createPatient(param: PatientParam) = runExclusive {
        // also returns the server-created patient after it is inserted locally.
        patientsApi.createPatient(param).also {
            patientDatabase.insertPatient(it)
        }
    }

    /**
     * A custom getter with no backing field, so each access queries the database again.
     */
    val favoriteClinics get() = favoriteClinicDatabase.getFavoriteClinics()

    val patients get() = patientDatabase.getPatients()

    suspend fun changeEmail(email: String) = runExclusive {
        accountsEmailApi.changeAccountEmail(AccountEmailParam(email))
    }

    suspend fun deleteAccount() = runExclusive {
        accountsDeleteApi.deleteAccount()
    }

    suspend fun deleteClinic(clinicId: String) = runExclusive {
        // If this remote delete throws, the next line never runs and the clinic stays cached.
        clinicDeleteApi.deleteFavoriteClinic(clinicId)
        favoriteClinicDatabase.deleteFavoriteClinic(clinicId)
    }

    suspend fun deletePatient(patientId: String) = runExclusive {
        // Same order as deleteClinic; the method returns the database delete's result.
        patientsDeleteApi.deletePatient(patientId)
        patientDatabase.deletePatient(patientId)
    }

    /**
     * Reads the value that syncAccount stored through saveDeviceId.
     */
    val deviceId get() = preferences.getDeviceId()

    val savedPatients get() = patientDatabase.getSavedPatients()
}
