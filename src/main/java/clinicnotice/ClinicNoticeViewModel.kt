/*
 * Reads the announcements handed over in saved state once, at construction. load republishes them,
 * wrapped as read items, through the notices event for the screen to add. Selecting an item opens
 * it at once if it is already read. Otherwise the read mark is sent first, with loading raised
 * meanwhile, and the item is emitted afterwards. reload checks items, which this class only reads.
 */
package clinicnotice

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.clinic.ui.AnnouncementReadItem
import app.repository.PromotionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AcceptDateState
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.rest.dto.response.PromoteAnnouncements
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 医療機関のお知らせ一覧画面の ViewModel。
 * ClinicNoticeActivity.start が渡したお知らせを並べ、選んだお知らせを既読にする
 */
@HiltViewModel
class ClinicNoticeViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val promoteModel: PromotionRepository
) : viewmodel.ClinicNoticeViewModel() {

    /**
     * The !! makes construction fail with a NullPointerException when the key is missing, so the
     * screen must always be started with it.
     */
    private val promoteAnnouncements: PromoteAnnouncements = savedState.get<PromoteAnnouncements>("KEY_PROMOTE_ANNOUNCEMENTS")!!

    /** 表示中のお知らせ */
    override val items: ObservableList<AnnouncementReadItem> = ObservableArrayList()
    /**
     * The same list object as items, under a second name.
     */
    val noticeItems: ObservableList<AnnouncementReadItem> get() = items

    /** 一覧（RecyclerView）に渡す行 */
    val adapter = AcceptDateState<Any?>()

    /** お知らせの読み込み中は true */
    private val loading = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loading

    /** 読み込んだお知らせ（表示中の一覧に追加する分） */
    private val noticesSource = SingleLiveEvent<List<AnnouncementReadItem>>()
    val notices: LiveData<List<AnnouncementReadItem>> = noticesSource

    /** 選ばれたお知らせ */
    private val selectedAnnouncementSource = SingleLiveEvent<AnnouncementReadItem>()
    val selectedAnnouncement: LiveData<AnnouncementReadItem> = selectedAnnouncementSource

    /**
     * 渡されたお知らせを一覧に出す
     */
    fun load() {
        noticesSource.value = promoteAnnouncements.clinicAnnouncements.map { AnnouncementReadItem(it) }
    }

    /**
     * 一覧の最後まで来た時に呼ばれる。この画面は全件を受け取っているので、一覧が空の時だけ
     * 読み込み直す
     */
    fun reload() {
        // Comparing with != true also treats a null loading value as idle; a read mark in progress
        // blocks the reload. For example, an empty list with loading false calls load.
        if (loading.value != true && items.isEmpty()) load()
    }

    /**
     * 未読のお知らせはサーバーに既読を送ってから、お知らせを開く
     */
    fun selectItem(item: AnnouncementReadItem) {
        val announcement = item.announcement
        // Items that are already read open without any network call.
        if (announcement.alreadyRead) {
            selectedAnnouncementSource.value = item
            return
        }
        viewModelScope.launch(coroutineContext) {
            loading.value = true
            // The finally block lowers loading even if marking fails; the exception then
            // propagates, so the item is not emitted after a failed mark.
            try {
                promoteModel.markAnnouncementRead(announcement.id)
            } finally {
                loading.value = false
            }
            selectedAnnouncementSource.value = item
        }
    }
}
