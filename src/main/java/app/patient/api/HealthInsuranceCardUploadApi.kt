/*
 * Uploads a health insurance card photo for a reservation as a multipart PUT. The file behind the
 * Uri is read fully into memory and sent as one JPEG part, and the call runs inside the shared API
 * error handling.
 */
package app.patient.api

import android.net.Uri
import androidx.core.net.toFile
import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import kotlin.io.readBytes
import kotlin.jvm.JvmSuppressWildcards

class HealthInsuranceCardUploadApi : AbstractCoroutineApi() {
  interface HealthInsuranceCardUploadService {
    @Multipart
    @PUT("https://api.example/patients/api/mobile/v1/reservations/{reservationId}/health_insurance_card")
    @JvmSuppressWildcards
    suspend fun uploadCardImage(
      @Path("reservationId") reservationId: String,
      @PartMap images: Map<String, RequestBody>
    ): Response<NullResponse>
  }

  private fun ByteArray.toJpegRequestBody(): RequestBody {
    return this.toRequestBody("image/jpeg".toMediaTypeOrNull())
  }

  suspend fun uploadHealthInsuranceCardImage(reservationId: String, uri: Uri) = withApiErrorHandling(false) {
    // With the key below, Retrofit writes the part header as name="image"; filename="main.jpg".
    val map = HashMap<String, RequestBody>()
    // toFile only accepts file-scheme Uris, so a content Uri throws IllegalArgumentException
    // before any request is made.
    val fileBytes = uri.toFile().readBytes()
    // The part name also carries the filename for the multipart header
    map["image\"; filename=\"main.jpg"] = fileBytes.toJpegRequestBody()

    getRetrofit()
      .create(HealthInsuranceCardUploadService::class.java).uploadCardImage(reservationId, map)
  }
}
