/*
 * Shows a patient's details and lets the weight, bound to the view, be saved through the delegate;
 * when a save succeeds, the returned value is written back into the bound field.
 */
package app.clinic.ui

import android.net.Uri
import androidx.databinding.ObservableField
import callback.Consumer
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

/**
 * 患者情報コンポーネントViewModel
 */
class PatientInfoViewModel(
        private val delegate: PatientInfoActions,
        val patient: Patient,
        val uriList: List<Uri>
) {

    interface PatientInfoActions {
        fun saveWeight(patientId: String, weight: String, callback: Consumer<String?>)
    }

    /**
     * 子供か
     */
    val isChild: Boolean = this.patient.age < 15

    /**
     * 体重
     */
    val weight = ObservableField<String>(this.patient.weight ?: "")

    /**
     * Only children save: age 14 passes, age 15 is skipped. A null callback value leaves the typed
     * weight as it is.
     */
    fun saveWeight() {
        if (this.isChild) {
            val patientId = this.patient.id
            val weight = this.weight.get()!!
            this.delegate.saveWeight(patientId, weight) { value ->
                value?.let { this.weight.set(it) }
            }
        }
    }
}
