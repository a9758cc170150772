/*
 * Decides whether to offer an in-app review by checking a locally stored shown flag before asking
 * the server; clearInAppReviewPrompt sets that flag.
 */
package app.repository

import app.flow.DataStorePreferences
import app.patient.api.InAppReviewApi
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import kotlinx.coroutines.flow.first

class InAppReviewRepository(
    private val inAppReviewApi: InAppReviewApi,
    private val dataStorePreferences: DataStorePreferences,
) : ExclusiveRunner() {
    suspend fun fetchInAppReviewShown(): Boolean {
        return dataStorePreferences.inAppReviewShownFlow().first()
    }

    suspend fun isInAppReviewAvailable(): Boolean {
        // 一回でも表示しているなら表示しない
        if (fetchInAppReviewShown()) {
            return false
        }
        // The server is queried only while the flag is false.
        val inAppReview = inAppReviewApi.getInAppReview()
        return inAppReview.available
    }

    suspend fun clearInAppReviewPrompt() {
        dataStorePreferences.updateInAppReviewShown()
    }
}
