/*
 * Holds the list of prescription images a user builds before sending, each tied to a patient and
 * capped at ten, and turns UI actions into one-shot events for the screen. Each image is kept
 * twice: as an AttachmentViewModel in selectedImages for display, and as a PatientCaptureData in
 * saved state so onCreate can rebuild the list after the process is recreated. addPatientImage and
 * confirmDelete keep the two lists in step. canAddImage and canSend follow selectedImages. Adding
 * goes through the camera or picker, then patient selection, then addPatientImage; sending groups
 * images by patient and needs a pharmacy and accept date already in saved state.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.imageList

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.clinic.ui.AttachmentViewModel
import app.base.ui.BaseViewModel
import callback.Consumer
import data.AcceptDateState
import data.SingleLiveEvent
import event.EventBusHolder
import event.ViewEvent as Events
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.prescription.PatientPrescription
import app.prescription.PatientPrescriptions
import app.prescription.SelectedAcceptDate
import app.prescription.SelectedPharmacy
import app.repository.PrescriptionRepository
import util.requireValue

class MireToImageListViewModel(
    savedState: SavedStateHandle,
    private val mireToModel: PrescriptionRepository,
    ) : BaseViewModel(), AttachmentViewModel.AttachmentActions {

    companion object {
        private const val KEY_SELECTED_PHARMACY: String = "KEY_SELECTED_PHARMACY"
        private const val KEY_SELECTED_ACCEPT_DATE: String = "KEY_SELECTED_ACCEPT_DATE"
        private const val KEY_SAVED_PRESCRIPTION_CAPTURE_DATA: String = "KEY_SAVED_PRESCRIPTION_CAPTURE_DATA"

        private const val MAX_IMAGES: Int = 10

        /**
         * Nine images gives true and ten gives false, so adding turns off once the list reaches
         * MAX_IMAGES.
         */
        private fun updateCanAddImage(canAddImage: MediatorLiveData<Boolean>, images: List<AttachmentViewModel>) {
            canAddImage.value = images.size < MAX_IMAGES
        }

        private fun updateCanSend(canSend: MediatorLiveData<Boolean>, images: List<AttachmentViewModel>) {
            canSend.value = !images.isEmpty()
        }

        // 削除が確定した場合のみ、表示中の画像と保存済みデータの両方から取り除く
        private fun confirmDelete(viewModel: MireToImageListViewModel, item: AttachmentViewModel, confirm: Boolean) {
            // This runs through the Consumer that removeAttachment posts, with the user's answer;
            // false leaves both lists untouched.
            if (!confirm) return
            viewModel.selectedImages.remove(item)
            val capturedData = requireValue(viewModel.savedPrescriptionCaptureData)
            // The Uri is turned back into a string so this data-class value equals the entry
            // addPatientImage stored with the same string and patient; ArrayList.remove drops only
            // the first equal entry.
            val patientCaptureData = PatientCaptureData(item.uri.toString(), item.patient)
            capturedData.remove(patientCaptureData)
        }
    }

    private val selectedPharmacy: MutableLiveData<SelectedPharmacy> = savedState.getLiveData(KEY_SELECTED_PHARMACY)
    private val selectedAcceptDate: MutableLiveData<SelectedAcceptDate> = savedState.getLiveData(KEY_SELECTED_ACCEPT_DATE)
    /**
     * This defaults to an empty list, so requireValue on it finds a list even on a first launch;
     * entries are then added and removed in place.
     */
    private val savedPrescriptionCaptureData: MutableLiveData<ArrayList<PatientCaptureData>> = savedState.getLiveData(
        KEY_SAVED_PRESCRIPTION_CAPTURE_DATA,
        ArrayList(),
    )
    /**
     * Every assignment, whatever the value, posts whether the list is empty so the screen can
     * refresh its empty state; the flag also gates navigateBack.
     */
    var captureEnabled: Boolean = true
        set(value) {
            field = value
            emptyStateEvents.postValue(selectedImages.isEmpty())
        }
    /**
     * This is used both as a LiveData source for the mediators below and as a list that is added
     * to, grouped and rebuilt.
     */
    val selectedImages: AcceptDateState<AttachmentViewModel> = AcceptDateState()
    /**
     * This starts false and only tracks selectedImages while the mediator has an active observer.
     */
    val canAddImage: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(selectedImages) { images -> updateCanAddImage(this, images) }
    }
    val canSend: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(selectedImages) { images -> updateCanSend(this, images) }
    }

    data class MoveToMireToConfirmationEvent(
        val selectedPharmacy: SelectedPharmacy,
        val selectedAcceptDate: SelectedAcceptDate,
        val patientPrescriptions: PatientPrescriptions,
    )

    /**
     * This is Parcelable so a list of it can be stored in SavedStateHandle under
     * KEY_SAVED_PRESCRIPTION_CAPTURE_DATA.
     */
    @Serializable
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class PatientCaptureData(val uri: String, val patient: Patient) : Parcelable

    data class MoveToSelectPatientEvent(
        val imageCount: Int,
        val stringUri: String,
    )

    private val confirmationEvents = SingleLiveEvent<MoveToMireToConfirmationEvent>()
    val confirmationEventsLive: LiveData<MoveToMireToConfirmationEvent> = confirmationEvents

    private val emptyStateEvents = SingleLiveEvent<Boolean>()
    val emptyState: LiveData<Boolean> = emptyStateEvents

    private val selectPatientEvents: SingleLiveEvent<MoveToSelectPatientEvent> = SingleLiveEvent()
    val selectPatientState: LiveData<MoveToSelectPatientEvent> = selectPatientEvents

    private val launchCameraEvents: SingleLiveEvent<BaseViewModel.Signal> = SingleLiveEvent()
    /** The image select screen's camera choice (launchCamera) opens the camera. */
    val launchCameraState: LiveData<BaseViewModel.Signal> = launchCameraEvents

    /** The camera shows no insurance-card guide for a prescription. */
    val cameraMode = false

    private val pickImageEvents: SingleLiveEvent<BaseViewModel.Signal> = SingleLiveEvent()
    val pickImageState: LiveData<BaseViewModel.Signal> = pickImageEvents

    private val deleteConfirmEvents: SingleLiveEvent<Consumer<Boolean>> = SingleLiveEvent()
    val deleteConfirmState: LiveData<Consumer<Boolean>> = deleteConfirmEvents

    // 追加しようとしている画像を含めた枚数を渡す
    fun moveToSelectPatient(uri: Uri) {
        // With three images already selected, the event carries an imageCount of 4.
        selectPatientEvents.postValue(MoveToSelectPatientEvent(selectedImages.size + 1, uri.toString()))
    }

    fun requestSelectPatient(uri: Uri) = moveToSelectPatient(uri)

    fun hasSelectedImages(): Boolean {
        return selectedImages.isNotEmpty()
    }

    fun navigateBack() {
        // While capture is disabled, back requests are dropped without posting anything.
        if (captureEnabled) {
            mutableEvents.postValue(BaseViewModel.Signal)
        }
    }

    /**
     * groupBy keeps patients in order of first appearance. For example, images A, B and C added in
     * that order, with A and C for one patient, give that patient [A, C] first and then the other
     * patient [B].
     */
    fun moveToConfirmation() {
        // 画像は患者ごとに分類される
        val classifiedImages = selectedImages.groupBy { it.patient }
            .map { (patient, images) ->
                PatientPrescription(
                    patient,
                    images.map { it.uri.toString() },
                )
            }
        val patientPrescriptions = PatientPrescriptions(classifiedImages)
        // Both values must already be in saved state under their keys; nothing in this class
        // writes them.
        val selectedPharmacy = requireValue(this.selectedPharmacy)
        val selectedAcceptDate = requireValue(this.selectedAcceptDate)
        confirmationEvents.postValue(MoveToMireToConfirmationEvent(selectedPharmacy, selectedAcceptDate, patientPrescriptions))
    }

    override fun openImage(uri: Uri) {
        imageUriEvents.postValue(uri)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // This rebuilds the display list from the saved entries, passing this view model as each
        // attachment's actions so that its open and remove calls come back here.
        selectedImages.setItems(
            requireValue(savedPrescriptionCaptureData).map { data: PatientCaptureData ->
                AttachmentViewModel(
                    this,
                    Uri.parse(data.uri),
                    data.patient,
                )
            },
        )
    }

    fun launchCamera() {
        launchCameraEvents.postValue(BaseViewModel.Signal)
    }

    fun requestPickImage() {
        pickImageEvents.postValue(BaseViewModel.Signal)
    }

    fun addPatientImage(selectPatient: Patient, stringUri: String) {
        val uri = Uri.parse(stringUri)
        selectedImages.add(AttachmentViewModel(this, uri, selectPatient))
        // The original string is stored, not the parsed Uri, and confirmDelete later matches
        // against it.
        requireValue(savedPrescriptionCaptureData).add(PatientCaptureData(stringUri, selectPatient))
    }

    override fun removeAttachment(item: AttachmentViewModel) {
        // Deletion waits for the user: the screen shows a confirmation and then calls this
        // Consumer with the answer.
        deleteConfirmEvents.postValue(Consumer {
            confirmDelete(this, item, it)
        })
    }

    private val imageUriEvents: SingleLiveEvent<Uri> = SingleLiveEvent()
    val imageUriState: LiveData<Uri> = imageUriEvents

    override fun onResume(owner: LifecycleOwner){
        super.onResume(owner)
        // This is checked on every resume. When the repository reports data older than one hour, a
        // TopPromptEvent goes out on the shared event bus instead of through this view model's
        // LiveData.
        viewModelScope.launch(coroutineContext) {
            if (mireToModel.isOlderThanOneHour()) {
                EventBusHolder.getInstance().emit(
                    Events.TopPromptEvent
                )
            }
        }
    }
}
