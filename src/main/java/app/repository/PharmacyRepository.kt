package app.repository

import app.flow.DataStorePreferences
import app.patient.api.AcceptPharmacyService
import app.patient.api.ConnectedPharmaciesApi
import app.patient.api.PharmacySearchApi
import app.patient.api.ReferralRequestService
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.PharmacyReferralRequestParam
import kotlinx.coroutines.flow.first

/**
 * API calls here go through runExclusive, but DataStorePreferences reads and writes are called
 * directly, outside it.
 */
class PharmacyRepository(
    private val connectedPharmaciesApi: ConnectedPharmaciesApi,
    private val searchPharmaciesApi: PharmacySearchApi,
    private val pharmacyReferralRequestApi: ReferralRequestService,
    private val acceptPharmacyApi: AcceptPharmacyService,
    private val dataStorePreferences: DataStorePreferences,
) : ExclusiveRunner() {
    /**
     * 選択された薬局情報を保存
     * @param pharmacyId 保存する薬局ID
     */
    suspend fun saveSelectedPharmacy(
        pharmacyId: String,
    ) {
        dataStorePreferences.saveSelectedPharmacy(
            pharmacyId = pharmacyId,
        )
    }

    /* 保存されたデータをクリア */
    suspend fun clearPharmacyPreferences() {
        dataStorePreferences.clearPharmacyPreferences()
    }

    suspend fun acceptPharmacy(pharmacyId: String) = runExclusive {
        acceptPharmacyApi.fetchAcceptPharmacy(pharmacySlug = pharmacyId)
    }

    /**
     * 接続済みの薬局情報をAPIから取得する。
     * @return 接続済み薬局のリストを含むレスポンス
     */
    suspend fun fetchConnectedPharmacies() = runExclusive {
        connectedPharmaciesApi.fetchConnectedPharmacies()
    }

    /**
     * APIを通じて薬局を検索する。
     * @param latitude 検索位置の緯度
     * @param longitude 検索位置の経度
     * @param filteringPharmacies 薬局の絞り込み条件
     * @return 薬局の検索結果レスポンス
     */
    suspend fun searchPharmacies(
        latitude: String,
        longitude: String,
        filteringPharmacies: String,
    ) = runExclusive {
        // All three arguments are passed through unchanged; the coordinates are not parsed or
        // range-checked here.
        searchPharmaciesApi.searchPharmacies(
            latitude = latitude,
            longitude = longitude,
            filteringPharmacies = filteringPharmacies,
        )
    }

    /**
     * 保存された薬局情報のFlowから最初の値を取得する。
     */
    suspend fun getSavedPharmacyFlow(): Boolean {
        // first() suspends until the flow emits once, then returns that single value. Later
        // changes are not observed.
        return dataStorePreferences.getSavedPharmacyFlow().first()
    }

    /**
     * DataStorePreferencesから薬局情報を取得する。
     * @return 保存された薬局情報
     */
    suspend fun getSavedPharmacy(pharmacyId: String) =
        dataStorePreferences.getSavedPharmacy(pharmacyId)

    /**
     * 薬局への処方箋の紹介リクエストを送信する
     * 
     * @param param 紹介リクエストのパラメータ
     */
    suspend fun requestPharmacyReferral(param: PharmacyReferralRequestParam) {
        // The block body discards the result of runExclusive, so this method always returns Unit.
        runExclusive {
            pharmacyReferralRequestApi.submitReferralRequest(param)
        }
    }

    suspend fun clearCachedPharmacies() {
        dataStorePreferences.clearCachedPharmacies()
    }

    suspend fun saveLastUpdated() {
        // Stores wall-clock epoch milliseconds, so the value moves if the device clock is changed.
        dataStorePreferences.saveLastUpdated(System.currentTimeMillis())
    }
}
