/*
 * Uploads a prescription as one multipart POST. createPrescription first builds a map of text and
 * JPEG parts from the parameter object, then sends it through withApiErrorHandling with
 * shouldHandleError set to false and discards the response. Each image file is rewritten on disk
 * before its bytes are read.
 */
package app.patient.api

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.patient.file.FileUriReader
import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.PrescriptionsParam
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

class PrescriptionCreateService : AbstractCoroutineApi(60) {
    suspend fun createPrescription(
        param: PrescriptionsParam,
    ) {
        val requestBodyMap = hashMapOf<String, RequestBody>().apply {
            put("pharmacySlug", param.pharmacySlug.createTextPart())
            put("preferredAcceptOn", param.preferredAcceptOn.createTextPart())
            put("preferredAcceptTime", param.preferredAcceptTime.createTextPart())
            put("preferGenericMedicine", param.preferGenericMedicine.createTextPart())
            put("comment", param.comment.createTextPart())
            put("tel", param.tel.createTextPart())

            // Patient fields are keyed by list position, e.g. the second patient's id goes under
            // patients[1][kfcPatientId]; a null weight adds no part.
            param.prescriptionPatients.forEachIndexed { patientIndex, patient ->
                put("patients[$patientIndex][kfcPatientId]", patient.patientId.createTextPart())
                patient.weight?.let {
                    put("patients[$patientIndex][weight]", it.createTextPart())
                }

                patient.uris.forEachIndexed { imageIndex, imageUri ->
                    val imageBytes = imageUri.readImageBytes()
                    // Retrofit writes the key into Content-Disposition as name="key", so this key
                    // yields name="patients[0][images][]"; filename="main_03.jpg" for imageIndex
                    // 3. The differing filenames also keep image keys distinct, so the HashMap
                    // keeps every image.
                    put(
                        "patients[$patientIndex][images][]\"; filename=" +
                                "\"main_${imageIndex.toString().padStart(2, '0')}.jpg",
                        imageBytes.createImagePart()
                    )
                }
            }
        }

        // toSortedMap orders parts by key string, so comment comes before pharmacySlug and
        // patients[10] before patients[2].
        withApiErrorHandling(shouldHandleError = false) {
            retrofit.create(PrescriptionCreateApi::class.java)
                .postPrescriptionsMultipart(requestBodyMap.toSortedMap())
        }
    }

    /**
     * Saving after resetting the orientation writes back into the file itself, so the returned
     * bytes carry no rotation tag.
     */
    private fun Uri.readImageBytes(): ByteArray {
        val file = FileUriReader.toFile(this)
        val exif = ExifInterface(file)
        // 回転情報を消すのに再保存
        exif.resetOrientation()
        exif.saveAttributes()
        return file.readBytes()
    }

    private fun String.createTextPart(): RequestBody =
        toRequestBody("multipart/form-data".toMediaType())

    private fun ByteArray.createImagePart(): RequestBody =
        toRequestBody("image/jpeg".toMediaType())

    interface PrescriptionCreateApi {
        @Multipart
        @POST("https://mobile-patient-api.pharmacy.example/pharmacy/mobile/prescriptions")
        @JvmSuppressWildcards
        suspend fun postPrescriptionsMultipart(
            @PartMap map: Map<String, RequestBody>,
        ): Response<NullResponse>
    }

    companion object
}
