/*
 * Backs a screen where a captured prescription image is previewed, optionally rotated, and
 * assigned to a patient. On start it loads the patient list from the repository and, if no preview
 * exists yet, emits the saved image URI for previewing. On resume it posts a top-screen event when
 * the repository reports data older than an hour. A patient is chosen as self, from a family
 * dialog, or directly, and every path emits a FinishResultEvent pairing that patient with
 * previewedImageUri. Image state is kept in SavedStateHandle, while one-shot results go out
 * through SingleLiveEvent streams.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.patientSelect

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import androidx.core.util.Consumer
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import coil.Coil
import coil.request.ImageRequest
import data.AcceptDateState
import data.SingleLiveEvent
import event.EventBusHolder
import event.ViewEvent
import firebase.FirebaseManager
import image.RotateTransformation
import jp.sytatro.kakari_clinic.enums.RelationshipTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.PrescriptionRepository
import util.createTempFile
import util.requireValue
import java.io.FileOutputStream
import java.io.IOException

class PatientSelectViewModel constructor(
        savedState: SavedStateHandle,
        private val mireToModel: PrescriptionRepository,
) : BaseViewModel() {

    companion object {
        const val KEY_IMAGE_COUNT = "KEY_IMAGE_COUNT"
        const val KEY_IMAGE_URI = "KEY_IMAGE_URI"
        const val KEY_PREVIEWED_IMAGE_URI = "KEY_PREVIEWED_IMAGE_URI"
    }

    /**
     * Defaults to 0; updateSelfPatientFlag reads it and treats exactly one image as the self case.
     */
    val imageCount: MutableLiveData<Int> = savedState.getLiveData(KEY_IMAGE_COUNT, 0)
    /**
     * Has no default, and loadInitialData requires a value whenever no preview has been made yet.
     */
    private val imageUri: MutableLiveData<String> = savedState.getLiveData(KEY_IMAGE_URI)

    private val patients = AcceptDateState<Patient>()

    val previewedImageUri: MutableLiveData<Uri> = savedState.getLiveData(KEY_PREVIEWED_IMAGE_URI)

    private val previewUriData = SingleLiveEvent<Uri>()
    val previewUri: LiveData<Uri> = previewUriData

    fun loadInitialData() {
        // Patients load in a coroutine, so the preview emission below does not wait for the list.
        viewModelScope.launch(exceptionHandler) {
            patients.setItems(mireToModel.loadPrescriptionList())
        }

        // The original URI is only pushed for the first preview; once a rotated image exists its
        // URI is kept instead.
        if (previewedImageUri.value == null) {
            previewUriData.value = Uri.parse(imageUri.requireValue())
        }
    }

    data class ShowSelectPatientDialogEvent(
            val selected: Int,
            val other: List<String>,
            val result: Consumer<Int>,
    )

    private val showDialogData = SingleLiveEvent<ShowSelectPatientDialogEvent>()
    val showDialog: LiveData<ShowSelectPatientDialogEvent> = showDialogData

    private val newPatientSelectedData = SingleLiveEvent<Signal>()
    val newPatientSelected: LiveData<Signal> = newPatientSelectedData

    fun selectSelfPatient() {
        if (previewedImageUri.value == null) return
        if (!isResumed) return

        // Takes the first patient whose relationship code matches SELF.
        val selfPatient = patients.first { it.relationshipCode == RelationshipTypeEnum.SELF.code }
        patientSelectedData.value = FinishResultEvent(selfPatient, previewedImageUri.requireValue())
    }

    fun showPatientSelectDialog(newPatientLabel: String) {
        if (previewedImageUri.value == null) return
        // 家族名リストを生成
        val patientList = patients.filter {
            it.relationshipCode != RelationshipTypeEnum.SELF.code
        }.map { it.name }.toMutableList()

        // 登録患者が11人未満なら、最後に「新しく家族を登録」を追加する
        if (patients.size < 11) patientList.add(newPatientLabel)

        // The dialog starts with index 0 selected and the callback receives an index into
        // patientList. For example, self plus family A and B gives [A, B, label], so index 2
        // signals a new patient and index 1 picks B.
        showDialogData.value = ShowSelectPatientDialogEvent(0, patientList) { selectIndex ->
            if (patientList[selectIndex] == newPatientLabel) {
                newPatientSelectedData.value = Signal
            }
            else {
                // 本人だけを除いた家族リスト
                val patientList2 = patients.filter {
                    it.relationshipCode != RelationshipTypeEnum.SELF.code
                }
                patientSelectedData.value = FinishResultEvent(
                    patientList2[selectIndex],
                    previewedImageUri.requireValue())
            }
        }
    }

    private val selfPatientFlagData = SingleLiveEvent<Boolean>()
    val selfPatientFlag: LiveData<Boolean> = selfPatientFlagData
    
    fun updateSelfPatientFlag() {
        if (!isResumed) return
        // True only when exactly one image was counted, e.g. a count of 2 emits false.
        selfPatientFlagData.value = (imageCount.requireValue() == 1)
    }

    fun saveRotatedImage(context: Context, uri: Uri, backward: Boolean) {
        // Runs on the IO dispatcher, so results are sent with postValue rather than by setting
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            val request = ImageRequest.Builder(context)
                    .data(uri)
                    .transformations(RotateTransformation(backward, 90f))
                    .build()
            val loader = Coil.imageLoader(context)
            // A missing drawable leaves the bitmap null, and the also branch then reports an image
            // error.
            val bitmap = loader.execute(request).drawable?.toBitmap()
            bitmap?.let { bmp ->
                val file = createTempFile(context, true)
                val os = FileOutputStream(file)
                try {
                    // Writes the rotated bitmap as JPEG at quality 100 into the temp file.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    // Recycled as soon as it is written; the finally block recycles it again only
                    // if an exception came before this line.
                    bmp.recycle()
                    // EXIF is written after compress has produced the file. It sets the
                    // orientation tag only for backward rotations; unturned images keep no
                    // orientation attribute.
                    if (backward) {
                        // 逆画像の場合は Exif情報に回転フラグを立てる
                        val exifInterface = ExifInterface(file)
                        exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_270.toString())
                        exifInterface.saveAttributes()
                    }

                    // Setting the previewed URI allows the patient selection methods, which return
                    // early while it is null.
                    previewedImageUri.postValue(Uri.fromFile(file))
                } catch (e: IOException) {
                    FirebaseManager().recordException(e)
                    imageErrorData.postValue(Signal)
                } finally {
                    os.close()
                    if (bmp.isRecycled == false) {
                        bmp.recycle()
                    }
                }
            } ?: also {
                imageErrorData.postValue(Signal)
            }
        }
    }

    data class FinishResultEvent(val patient: Patient, val uri: Uri)
    
    private val retakeData = SingleLiveEvent<Signal>()
    val retakeEvents: LiveData<Signal> = retakeData
    fun notifyRetake() {
        retakeData.value = Signal
    }

    private val cancelData = SingleLiveEvent<Signal>()
    val cancelEvents: LiveData<Signal> = cancelData
    fun notifyCancel() {
        cancelData.value = Signal
    }

    private val patientSelectedData = SingleLiveEvent<FinishResultEvent>()
    val patientSelectedEvents: LiveData<FinishResultEvent> = patientSelectedData

    private val imageErrorData = SingleLiveEvent<Signal>()
    val imageErrorEvents = imageErrorData

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Runs on every start, so patients reload each time the screen becomes visible.
        loadInitialData()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        viewModelScope.launch(exceptionHandler) {
            // 1時間以上前だったらトップ画面へ戻す
            if (mireToModel.isOlderThanOneHour()) {
                EventBusHolder.getInstance().post(ViewEvent.TopPromptEvent)
            }
        }
    }

    fun selectPatient(patient: Patient) {
        // Unlike selectSelfPatient it skips the resume and preview checks and requires
        // previewedImageUri to hold a value.
        patientSelectedData.value = FinishResultEvent(patient, previewedImageUri.requireValue())
    }
}
