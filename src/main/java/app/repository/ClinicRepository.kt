/*
 * Handles patient account and clinic requests: each public method runs a remote API call inside
 * runExclusive, and some then store the result in the local clinic database, token preferences or
 * DataStore flags. Login is the longest path: it stores server data, credentials and the Firebase
 * user id, then registers the push token.
 */
package app.repository

import android.os.Build
import app.cache.repository.ClinicDatabase
import app.firebase.FirebaseManager
import app.flow.DataStorePreferences
import app.messaging.TokenManager
import app.patient.api.AccountsApi
import app.patient.api.BackupsApi
import app.patient.api.ClinicApi
import app.patient.api.FavoriteClinic2
import app.patient.api.FcmConnection
import app.patient.api.ResetPassword
import app.patient.api.UserConfirm
import app.preferences.Preferences
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.AccountsParam
import jp.sytatro.kakari_clinic.rest.dto.request.BackupsParam
import jp.sytatro.kakari_clinic.rest.dto.request.ClinicPostParam
import jp.sytatro.kakari_clinic.rest.dto.request.FcmConnectionParam
import jp.sytatro.kakari_clinic.rest.dto.request.PasswordResetParam

class ClinicRepository(
    private val clinicApi: ClinicApi,
    private val usersApi: AccountsApi,
    private val usersConfirmApi: UserConfirm,
    private val backupsApi: BackupsApi,
    private val favoriteClinicPostApi: FavoriteClinic2,
    private val passwordResetApi: ResetPassword,
    private val clinicDatabase: ClinicDatabase,
    private val preferences: Preferences,
    private val firebaseManager: FirebaseManager,
    private val fcmManager: TokenManager,
    private val fcmConnectionApi: FcmConnection,
    private val dataStorePreferences: DataStorePreferences
) : ExclusiveRunner() {

    /**
     * FCMトークンをバックエンドにアップロード（Repository内部）
     */
    private suspend fun uploadFcmTokenInternal() {
        // Any exception, including one from the registration call, is swallowed, so a failed
        // push-token upload never fails the caller; the uploaded flag is set only after
        // registration returns.
        try {
            // A null token ends the method early and leaves the uploaded flag unchanged.
            val token = fcmManager.getToken2() ?: return
            fcmConnectionApi.registerFcmConnection(FcmConnectionParam(token))
            dataStorePreferences.setFcmTokenUploaded(true)
        } catch (e: Exception) {
            // アップロード失敗しても処理は継続
        }
    }

    suspend fun postFavoriteClinic(code: String) = runExclusive {
        val param = ClinicPostParam(code)
        val data = favoriteClinicPostApi.addFavoriteClinic(param)
        clinicDatabase.saveFavoriteClinic(data)
    }

    suspend fun fetchClinicByCode(code: String) = runExclusive {
        // The server lookup uses a prefixed code, so "123" is fetched as "c-123", while also
        // writes the unprefixed "123" back onto the returned object.
        clinicApi.fetchClinic("c-" + code)
    }.also { it.code = code }

    suspend fun requestBackup(param: BackupsParam) = runExclusive {
        backupsApi.uploadBackups(param)
    }

    suspend fun resetPassword(email: String) = runExclusive {
        passwordResetApi.resetPassword(PasswordResetParam(email))
    }

    /**
     * ユーザーログイン処理
     *
     * 認証トークンの保存、お気に入りクリニックと患者情報のキャッシュへの保存、
     * Firebaseへのユーザー識別子設定を行う。
     * さらに、プッシュ通知トークンをバックエンドにアップロードする。
     *
     * @param param 認証情報
     */
    suspend fun login(param: AccountsParam) = runExclusive {
        val data = usersApi.registerAccounts(param)
        clinicDatabase.saveFavoriteClinicsAndPatients(data.favoriteClinics, data.patients)
        preferences.saveTokens(data.accessToken, data.refreshToken)
        // first() throws on an empty patients list, which stops login after the clinics and tokens
        // are already saved.
        firebaseManager.setUserId(data.patients.first().id)

        // FCMトークンをバックエンドにアップロード
        uploadFcmTokenInternal()

        // Android 13以降では通知権限リクエスト済みフラグをリセット
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This runs after the token upload, and that upload never throws, so its outcome
            // cannot keep this flag from being reset.
            dataStorePreferences.setNotificationPermissionRequested(false)
        }
    }

    suspend fun confirmUser(param: AccountsParam) = runExclusive {
        usersConfirmApi.confirmUser(param)
    }

}
