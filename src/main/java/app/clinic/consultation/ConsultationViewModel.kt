/*
 * Subclasses supply the selected-type LiveData that the layout observes and the handler it calls
 * with a tab's type; keeping the two in step is left to them.
 */
package app.clinic.consultation

import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum

/**
 * What the weekly consultation hours layout uses: the selected day-of-week tab and the tap on a
 * tab. The screen's view model is [consultationtime.ConsultationViewModel].
 */
abstract class ConsultationViewModel : BaseViewModel() {
    abstract val timeType: LiveData<ConsultationTimeTypeEnum>

    abstract fun selectTimeType(type: ConsultationTimeTypeEnum)
}
