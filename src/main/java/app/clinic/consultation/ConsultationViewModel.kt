package app.clinic.consultation

import androidx.lifecycle.LiveData
import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum

/**
 * What the day-of-week tabs of the weekly consultation hours layout use: the selected tab and
 * the tap on a tab. The screen's view model is [consultationtime.ConsultationViewModel].
 */
abstract class ConsultationViewModel : consultation.ConsultationViewModel() {
    abstract val timeType: LiveData<ConsultationTimeTypeEnum>

    abstract fun selectTimeType(type: ConsultationTimeTypeEnum)
}
