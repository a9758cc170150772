/*
 * Holds the state of the insurance card registration screen and turns a picked image into an
 * uploadable file. On the first start with no preview, it asks the activity, through previewEvent,
 * to call loadPreview with the image from the intent. loadPreview decodes the image with Coil,
 * writes it as a JPEG temp file and publishes that file's URI in previewedImageUri. launchUpload
 * sends this URI with the reservation id to the repository and then signals completion. Failures
 * while loading are reported through errorEvent.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register

import adapters.createTempFile
import adapters.requireValue
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import coil.imageLoader
import coil.request.ImageRequest
import data.SingleLiveEvent
import firebase.FirebaseManager
import jp.sytatro.kakari_clinic.enums.ImageGetTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.HealthInsuranceCardRepository
import transformation.ExifRotationTransformation
import java.io.FileOutputStream
import java.io.IOException

class InsuranceCardViewModel(
    savedState: SavedStateHandle,
    private val insuranceCardModel: HealthInsuranceCardRepository
) : BaseViewModel() {

    companion object {
        const val KEY_RESERVATION_ID = "KEY_RESERVATION_ID"
        const val KEY_IMAGE_URI = "KEY_IMAGE_URI"
        const val KEY_IMAGE_GET_TYPE = "KEY_IMAGE_GET_TYPE"
    }

    data class ShowPreviewEvent(val uri: Uri, val imageGetTypeEnum: ImageGetTypeEnum)

    /**
     * Construction throws if the intent carried no reservation id.
     */
    val reservationId = savedState.get<String>(KEY_RESERVATION_ID)!!
    private val imageUri = savedState.getLiveData<String>(KEY_IMAGE_URI)
    private val imageGetType = savedState.getLiveData<ImageGetTypeEnum>(KEY_IMAGE_GET_TYPE)

    /**
     * Backed by saved state, so after recreation a non-null value stops onStart from reloading the
     * original image.
     */
    val previewedImageUri = savedState.getLiveData<Uri>("KEY_PREVIEWED_IMAGE_URI")
    private val previewEventSource = SingleLiveEvent<ShowPreviewEvent>()
    val previewEvent: LiveData<ShowPreviewEvent> = previewEventSource
    private val uploadCompletedSource = SingleLiveEvent<Signal>()
    val uploadCompleted: LiveData<Signal> = uploadCompletedSource
    private val chooserRequestedSource = SingleLiveEvent<Signal>()
    val chooserRequested: LiveData<Signal> = chooserRequestedSource
    private val errorEventSource = SingleLiveEvent<Signal>()
    val errorEvent = errorEventSource

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // On the first start the value is null, so the intent image is previewed. Once loadPreview
        // has posted a file URI, later starts, such as a return from the background, skip this
        // step.
        if (previewedImageUri.value == null) previewEventSource.value = ShowPreviewEvent(Uri.parse(imageUri.requireValue()), imageGetType.requireValue())
    }

    fun launchUpload() {
        viewModelScope.launch(exceptionHandler) {
            // With no preview yet, nothing is uploaded and no completion is signalled. A
            // repository failure goes to exceptionHandler, and uploadCompleted is not set.
            val uri = previewedImageUri.value ?: return@launch
            insuranceCardModel.putHealthInsuranceCard(reservationId, uri)
            uploadCompletedSource.value = Signal
        }
    }

    fun requestImageChooser() {
        chooserRequestedSource.value = Signal
    }

    fun loadPreview(context: Context, uri: Uri, imageGetType: ImageGetTypeEnum) {
        // Decoding and writing the file block, so this runs on IO. Results are therefore published
        // with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // The when expression has no else branch, so it covers every ImageGetTypeEnum value.
            // Camera and gallery images get different ExifRotationTransformation arguments.
            val request = when (imageGetType) {
                ImageGetTypeEnum.CAMERA -> ImageRequest.Builder(context).data(uri)
                    .transformations(ExifRotationTransformation(true, -90f)).build()

                ImageGetTypeEnum.GALLERY -> ImageRequest.Builder(context).data(uri)
                    .transformations(ExifRotationTransformation(false)).build()
            }
            val result = context.imageLoader.execute(request)
            // Copied so that recycling below does not touch the loader's cached bitmap.
            val bitmap = result.drawable?.toBitmap()?.copy(Bitmap.Config.ARGB_8888, false)
            // A failed load leaves no drawable, which is reported as an error.
            if (bitmap == null) {
                errorEventSource.postValue(Signal)
                return@launch
            }

            // Each call creates a new temp file, and the activity clears the temp directory when
            // it finishes.
            val file = context.createTempFile(true)
            val outputStream = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                // The bitmap is recycled right after compressing. The check in finally then
                // prevents a second recycle, while still freeing the bitmap if compress threw.
                bitmap.recycle()
                previewedImageUri.postValue(Uri.fromFile(file))
            } catch (e: IOException) {
                // The failure is recorded and the error dialog is triggered. The stream is still
                // closed in finally.
                FirebaseManager().recordException(e)
                errorEventSource.postValue(Signal)
            } finally {
                outputStream.close()
                if (!bitmap.isRecycled) bitmap.recycle()
            }
        }
    }

}
