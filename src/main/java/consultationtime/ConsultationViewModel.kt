/*
 * Builds one page item for each ConsultationTimeTypeEnum entry up front. On load, it publishes the
 * weekly hours and selects the page for the weekday of consultationWeekly.today. The selection
 * lives in one LiveData that selectedType and the inherited timeType both expose. selectType and
 * the inherited selectTimeType both write to it through the same duplicate check.
 */
package consultationtime

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clinic.ui.ConsultationWeeklyItem
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationWeekly
import java.time.LocalDate
import javax.inject.Inject

/**
 * 診療時間（曜日ごと）画面の ViewModel。
 * ConsultationWeeklyActivity.start が渡した診療時間を、曜日・祝日ごとの1ページずつに分けて見せる
 */
@HiltViewModel
class ConsultationViewModel @Inject constructor(
    savedState: SavedStateHandle
) : app.clinic.consultation.ConsultationViewModel() {

    /**
     * The !! makes construction fail when the key is missing.
     */
    private val consultationWeekly: ConsultationWeekly = savedState.get<ConsultationWeekly>("KEY_CONSULTATION_WEEKLY")!!

    /** ページ（曜日・祝日）ごとの項目。並びは ConsultationTimeTypeEnum の並び */
    val items: ObservableList<ConsultationWeeklyItem> = ObservableArrayList<ConsultationWeeklyItem>().apply {
        // entries keeps declaration order, so page positions match the enum's order.
        ConsultationTimeTypeEnum.entries.forEach { add(ConsultationWeeklyItem(it)) }
    }

    private val selectedTypeData = MutableLiveData<ConsultationTimeTypeEnum>()
    val selectedType: LiveData<ConsultationTimeTypeEnum> = selectedTypeData
    /**
     * The same LiveData as selectedType, so the base class and the screen observe one source.
     */
    override val timeType: LiveData<ConsultationTimeTypeEnum> get() = selectedType

    private val weeklyData = MutableLiveData<ConsultationWeekly>()
    val weekly: LiveData<ConsultationWeekly> = weeklyData

    /**
     * 診療時間を各ページに渡し、今日の曜日のタブを選ぶ
     */
    fun load() {
        weeklyData.value = consultationWeekly
        // The text must be ISO yyyy-MM-dd or parsing throws DateTimeParseException; a Wednesday
        // then has a dayOfWeek value of 3 and selects entries[2].
        val today = LocalDate.parse(consultationWeekly.today)
        // DayOfWeek.value runs from 1 (Monday) to 7 (Sunday), the order of the enum's first seven.
        selectType(ConsultationTimeTypeEnum.entries[today.dayOfWeek.value - 1])
    }

    /**
     * Shared by load and by page changes, so an equal value is dropped before it reaches
     * observers.
     */
    fun selectType(type: ConsultationTimeTypeEnum) {
        // The pager reports the page it was moved to, so the same tab must not be set again.
        if (selectedTypeData.value != type) {
            selectedTypeData.value = type
        }
    }

    /**
     * Entry point from the base class that routes to selectType, keeping the duplicate check in
     * one place.
     */
    override fun selectTimeType(type: ConsultationTimeTypeEnum) = selectType(type)
}
