/*
 * Loads one pharmacy message when the screen is created and marks it read once it has loaded. The
 * title starts from the passed name, so something shows before the fetch, and the fetched name
 * then replaces it. sendMessage turns the loaded message's prescription into a one-shot event.
 */
package message

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AnnouncementRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import data.SingleLiveEvent
import javax.inject.Inject
import jp.sytatro.kakari_clinic.rest.dto.response.PharmacyMessageDetail
import kotlinx.coroutines.launch

/**
 * 薬局からのお知らせ詳細の ViewModel
 * 画面の Intent extra（KEY_PHARMACY_NAME, KEY_MESSAGE_SLUG）から対象を読む
 */
@HiltViewModel
class PharmacyMessageViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val announcementRepository: AnnouncementRepository
) : BaseViewModel() {

    /**
     * A missing slug becomes an empty string, which is still sent to the repository.
     */
    private val messageSlug: String = savedState.get<String>("KEY_MESSAGE_SLUG") ?: ""

    /** 画面タイトル（薬局名） */
    private val mutableTitle = MutableLiveData(savedState.get<String>("KEY_PHARMACY_NAME")?.takeIf { it.isNotEmpty() })
    /**
     * An empty passed name counts as none, so the title is null until the detail arrives.
     */
    val title: LiveData<String?> get() = mutableTitle

    private val mutableDetail = MutableLiveData<PharmacyMessageDetail>()
    val detail: LiveData<PharmacyMessageDetail> get() = mutableDetail

    /** 薬局の電話番号（詳細の取得前は null） */
    val phoneNumber: String? get() = mutableDetail.value?.tel

    /** 関連する処方箋を開く */
    val prescriptionSlugEvent = SingleLiveEvent<String>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch(coroutineContext) {
            val message = announcementRepository.fetchPharmacyMessageDetail(messageSlug)
            mutableDetail.value = message
            mutableTitle.value = message.pharmacyName
            // This is reached only after a successful fetch, so a message that fails to load is
            // not marked read.
            announcementRepository.markPharmacyMessageRead(messageSlug)
        }
    }

    /** 関連する処方箋から薬局へ連絡する */
    fun sendMessage() {
        // Does nothing before the detail loads or when the detail has no prescription slug.
        mutableDetail.value?.prescriptionSlug?.let { prescriptionSlugEvent.value = it }
    }
}
