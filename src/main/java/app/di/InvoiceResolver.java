/*
 * Obtains an AccountRepository from the given AppModule. It gathers eleven API services, including
 * TopApi and those for patient create, update and delete, favorite clinics, password change,
 * account, backup resend, account deletion, e-mail and session deletion, plus the clinic and
 * patient databases and Preferences.
 */
package app.di;

import app.cache.repository.ClinicDatabase;
import app.cache.repository.PatientDatabase;

import app.patient.api.AccountApi;
import app.patient.api.AccountDeleteApi;
import app.patient.api.AccountEmailApi;
import app.patient.api.BackupResendApi;
import app.patient.api.ChangePassword;
import app.patient.api.CreatePatient;
import app.patient.api.DeletePatient;
import app.patient.api.FavoriteClinicApi;
import app.patient.api.SessionDeleteApi;
import app.patient.api.TopApi;
import app.patient.api.UpdatePatient;

import inject.Factory;
import inject.Preconditions;

import app.repository.AccountRepository;

import app.preferences.Preferences;

public abstract class InvoiceResolver implements Factory {
    /**
     * The fourteen dependencies are forwarded by position in the order received, so this list must
     * match the module method; the module's result passes through Preconditions.checkNotNull
     * before being cast to AccountRepository.
     */
    public static AccountRepository provideAccountRepository(AppModule module, TopApi topApi, CreatePatient createPatientApi, UpdatePatient updatePatientApi, FavoriteClinicApi favoriteClinicApi, ChangePassword changePasswordApi, AccountApi accountApi, BackupResendApi backupResendService, DeletePatient deletePatientService, AccountDeleteApi accountDeleteApi, AccountEmailApi accountEmailApi, SessionDeleteApi sessionDeleteService, ClinicDatabase clinicDao, PatientDatabase patientDao, Preferences preferences) {
        return (AccountRepository) Preconditions.checkNotNull(module.provideAccountRepository(topApi, createPatientApi, updatePatientApi, favoriteClinicApi, changePasswordApi, accountApi, backupResendService, deletePatientService, accountDeleteApi, accountEmailApi, sessionDeleteService, clinicDao, patientDao, preferences));
    }
}
