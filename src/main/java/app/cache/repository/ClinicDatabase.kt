/*
 * Implementations supply two flows, one lookup flow and four writes; the default methods are extra
 * names for these. Every observe or get method for the list returns the same favoriteClinicsFlow,
 * and both two-list saving methods end in saveAll.
 */
package app.cache.repository

import app.domain.entity.FavoriteClinicEntity
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.coroutines.flow.Flow

/** お気に入りクリニックのキャッシュ */
interface ClinicDatabase {
    /** お気に入りクリニック一覧（最近使った順） */
    val favoriteClinicsFlow: Flow<List<FavoriteClinicEntity>>

    /** お気に入りクリニックが 1 件でもあるか */
    val favoriteClinicsSorted: Flow<Boolean>

    /** ID で 1 件。なければ null */
    fun observeFavoriteClinic(clinicId: String): Flow<FavoriteClinicEntity?>

    /** お気に入りクリニック一覧と患者一覧を保存する */
    suspend fun saveAll(clinics: List<FavoriteClinic>, patients: List<Patient>)

    suspend fun saveFavoriteClinic(clinic: FavoriteClinic)

    suspend fun saveFavoriteClinics(favoriteClinics: List<FavoriteClinic>)

    suspend fun deleteFavoriteClinic(clinicId: String)

    /** クリニックの未読メッセージありの印を付け外しする */
    suspend fun saveFavoriteClinicStatus(clinicCode: String, status: Boolean)

    fun observeFavoriteClinics(): Flow<List<FavoriteClinicEntity>> = favoriteClinicsFlow

    fun getFavoriteClinics(): Flow<List<FavoriteClinicEntity>> = favoriteClinicsFlow

    fun favoriteClinicFlow(): Flow<Boolean> = favoriteClinicsSorted

    fun observeById(clinicId: String): Flow<FavoriteClinicEntity?> = observeFavoriteClinic(clinicId)

    /**
     * This overload differs from the one-list saveFavoriteClinics only by its patients argument,
     * which sends it to saveAll instead.
     */
    suspend fun saveFavoriteClinics(favoriteClinics: List<FavoriteClinic>, patients: List<Patient>) =
        saveAll(favoriteClinics, patients)

    suspend fun saveFavoriteClinicsAndPatients(favoriteClinics: List<FavoriteClinic>, patients: List<Patient>) =
        saveAll(favoriteClinics, patients)

    /** 未読の印を付け外す（チャットを開いたとき unreadMessage = false） */
    suspend fun setUnreadMessage(clinicId: String, unreadMessage: Boolean) = io { saveFavoriteClinicStatus(clinicId, unreadMessage) }

    /** 未読の印を付ける（新着を受けたとき favorite = true） */
    suspend fun setFavorite(reservationCode: String, favorite: Boolean) =
        io { saveFavoriteClinicStatus(reservationCode, favorite) }
}
