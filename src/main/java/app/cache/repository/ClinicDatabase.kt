package app.cache.repository

import app.domain.entity.FavoriteClinicEntity
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.coroutines.flow.Flow

/** お気に入りクリニックのキャッシュ */
interface ClinicDatabase {
    /** お気に入りクリニック一覧（最近使った順） */
    fun observeFavoriteClinics(): Flow<List<FavoriteClinicEntity>>

    /** observeFavoriteClinics と同じ一覧 */
    fun getFavoriteClinics(): Flow<List<FavoriteClinicEntity>>

    /** お気に入りクリニックが 1 件でもあるか */
    fun favoriteClinicFlow(): Flow<Boolean>

    /** ID で 1 件。なければ null */
    fun observeById(clinicId: String): Flow<FavoriteClinicEntity?>

    suspend fun saveFavoriteClinic(clinic: FavoriteClinic)

    /** 一覧をこの内容で置き換える */
    suspend fun saveFavoriteClinics(favoriteClinics: List<FavoriteClinic>)

    /** saveFavoriteClinicsAndPatients と同じ */
    suspend fun saveFavoriteClinics(favoriteClinics: List<FavoriteClinic>, patients: List<Patient>) =
        saveFavoriteClinicsAndPatients(favoriteClinics, patients)

    /** お気に入りクリニック一覧と患者一覧をこの内容で置き換える */
    suspend fun saveFavoriteClinicsAndPatients(favoriteClinics: List<FavoriteClinic>, patients: List<Patient>)

    suspend fun deleteFavoriteClinic(clinicId: String)

    /** クリニックの未読メッセージありの印を付け外しする（チャットを読んだら false） */
    suspend fun setDeleted(clinicId: String, deleted: Boolean)

    /** クリニックの未読メッセージありの印を付け外しする（新着を受けたら true） */
    suspend fun setFavorite(reservationCode: String, favorite: Boolean)
}
