/*
 * Keeps tokens, a device ID and a reservation switch in one private SharedPreferences file. Login
 * state is only whether the access token is non-empty, so saving an empty access token reads back
 * as logged out, and notifications follow the same test.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import jp.sytatro.kakari_clinic.BaseApplication

/**
 * 認証トークンと端末 ID の保存先（SharedPreferences）。
 * 引数なしで作られるので、Context はアプリケーションから取る。
 */
class Preferences {

    /**
     * A getter, so each access asks the application context for the file again instead of holding
     * a reference; Android returns the same instance for the same name.
     */
    private val sharedPreferences: SharedPreferences
        get() = BaseApplication.appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** アクセストークン。未保存なら空文字 */
    fun getAccessToken(): String = sharedPreferences.getString(KEY_ACCESS_TOKEN, null) ?: ""

    /** リフレッシュトークン。未保存なら空文字 */
    fun getRefreshToken(): String = sharedPreferences.getString(KEY_REFRESH_TOKEN, null) ?: ""

    fun saveTokens(accessToken: String, refreshToken: String) {
        // Both tokens go in one edit so they are stored together; apply() writes to disk in the
        // background and returns first.
        sharedPreferences.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .apply()
    }

    fun saveDeviceId(deviceId: String) {
        sharedPreferences.edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }

    /** 端末 ID。未保存なら空文字 */
    fun getDeviceId(): String = sharedPreferences.getString(KEY_DEVICE_ID, null) ?: ""

    /** 利用登録済み（トークン保存済み）か */
    fun isEnabled(): Boolean = getAccessToken().isNotEmpty()

    /** 予約機能を使うか（未設定なら使う） */
    fun isReservationEnabled(): Boolean = sharedPreferences.getBoolean(KEY_RESERVATION_ENABLED, true)

    /** プッシュ通知を表示するか：利用登録済みの間だけ表示する */
    fun isNotificationEnabled(): Boolean = isEnabled()

    /** すべて消去する（ログアウト） */
    fun clear() {
        // This also drops the device ID and the reservation switch, so isReservationEnabled()
        // returns true again afterwards.
        sharedPreferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "kakari_clinic_preferences"
        const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
        const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
        const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        const val KEY_RESERVATION_ENABLED = "KEY_RESERVATION_ENABLED"
    }
}
