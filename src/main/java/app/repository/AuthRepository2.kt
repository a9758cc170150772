/*
 * Handles patient sign-in and home-screen data syncing by calling the password, one-time-code,
 * resend and top APIs, then writing their results locally. Both the one-time-code login and the
 * top sync save the favourite clinics with their patients into ClinicDatabase and set the Firebase
 * user ID from the first patient. Login also stores the access and refresh tokens, while sync
 * stores the device ID. Each API call runs inside runExclusive from ExclusiveRunner.
 */
package app.repository

import app.patient.api.OneTimePassCodeResendApi
import app.patient.api.OneTimePassCodeVerifyApi
import app.patient.api.PasswordLoginApi
import app.patient.api.TopApi
import app.cache.repository.ClinicDatabase
import firebase.FirebaseManager
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.AuthOneTimePassCodeParam
import jp.sytatro.kakari_clinic.rest.dto.request.AuthPasswordParam
import preferences.Preferences

/**
 患者の認証情報やトップ画面で表示する情報を管理するクラス
 本アプリでは認証・認可系APIに含まれている情報とTOP API経由で取得できる情報のそれぞれの取得元APIが違うが、レポジトリクラスとしてはそれぞれの情報をまとめて扱っている
 */
class AuthRepository2 constructor (
    private val authPasswordApi: PasswordLoginApi,
    private val authOneTimePassCodeApi: OneTimePassCodeVerifyApi,
    private val authResendOneTimePassCodeApi: OneTimePassCodeResendApi,
    private val topApi: TopApi,
    private val clinicDatabase: ClinicDatabase,
    private val preferences: Preferences,
    private val firebaseManager: FirebaseManager,
) : ExclusiveRunner() {

    /**
     メールアドレスとパスワードでログインし、結果を受け取る
     */
    suspend fun loginWithPassword(username: String, password: String) =
        runExclusive { authPasswordApi.loginWithPassword(
            param = AuthPasswordParam(
                email = username,
                password = password
            )
        )}

    /**
     メールアドレスとワンタイムコードでログインする
     */
    suspend fun loginWithOneTimePassCode(email: String, code: String) {
        // All of these steps run in order inside one runExclusive block, and the email argument is
        // passed as tfaToken. If verification throws, none of the steps below it save anything.
        // patients.first() throws on an empty list, and by then the tokens and clinics are already
        // stored.
        runExclusive {
            // ワンタイムパスコードでログインする
            val accountData = authOneTimePassCodeApi.verifyOneTimePassCode(
                param = AuthOneTimePassCodeParam(
                    tfaToken = email,
                    otpCode = code
                )
            )

            // userTokenを保存する
            preferences.saveTokens(
                accountData.accessToken,
                accountData.refreshToken
            )

            // FavoriteClinicをローカルに保存する
            clinicDatabase.saveFavoriteClinics(
                accountData.favoriteClinics,
                accountData.patients
            )

            // userのIDをセットする
            firebaseManager.setUserId(accountData.patients.first().id)
        }
    }

    /**
     ワンタイムパスコードを再送信する
     */
    suspend fun resendOneTimePassCode(email: String) {
        // Whatever the resend call returns is discarded, so this function returns Unit.
        runExclusive { authResendOneTimePassCodeApi.resendOneTimePassCode(email) }
    }

    /**
     TOP APIを呼んで取得可能な情報をすべて取得する
     */
    suspend fun syncTopData() {
        // Only the fetch runs inside runExclusive, and the saves below run after it. An empty
        // patients list makes first() throw after the clinics are saved but before the device ID
        // is stored.
        val topData = runExclusive { topApi.fetchTop() }

        // FavoriteClinicをローカルに保存する
        clinicDatabase.saveFavoriteClinics(
            topData.favoriteClinics,
            topData.patients
        )

        // userのIDをセットする
        firebaseManager.setUserId(topData.patients.first().id)

        // deviceIdを保存しておく
        preferences.saveDeviceId(topData.deviceId)
    }

}
