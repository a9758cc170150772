/*
 * Holds the top screen's bottom-menu state: the selected menu, the announcement badge, and
 * one-shot requests the activity reacts to. Taps, refreshes and the back key arrive through
 * selectMenu, refresh and onBackPressed. Each resume, refresh or dismissal fetches new arrivals
 * again, lights the announcement item when anything is unread, and posts the result once. The last
 * result is also kept for a screen that asks for it later.
 */
package list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.clinic.ui.BottomMenuItem
import app.repository.NewArrivalsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import data.SingleLiveEvent
import javax.inject.Inject
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum
import jp.sytatro.kakari_clinic.enums.BottomMenuTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.NewArrivals
import kotlinx.coroutines.launch

/**
 * トップ画面（ボトムメニュー）の ViewModel
 * 起動時のメニューとお知らせ種別は TopActivity の Intent extra（KEY_BOTTOM_MENU, KEY_ANNOUNCEMENT_TYPE）から読む
 */
@HiltViewModel
class ListViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val newArrivalsRepository: NewArrivalsRepository
) : BaseViewModel() {

    /** ボトムメニューの項目（BottomMenuTypeEnum の並び順） */
    val bottomMenus: LiveData<List<BottomMenuItem>> = MutableLiveData(BottomMenuTypeEnum.values().map { BottomMenuItem(it) })

    /** レイアウトが列数に使う */
    val items get() = bottomMenus

    /**
     * Starts from the menu in the saved state, or Information when none was passed. The type
     * allows null, but the setters here only ever store a menu.
     */
    private val mutableSelectedMenu =
        MutableLiveData<BottomMenuTypeEnum?>(savedState.get<BottomMenuTypeEnum>("KEY_BOTTOM_MENU") ?: BottomMenuTypeEnum.Information)
    val selectedMenu: LiveData<BottomMenuTypeEnum?> get() = mutableSelectedMenu

    /** お知らせ一覧を開いたときの種別 */
    val announcementType: LiveData<AnnouncementTypeEnum> =
        MutableLiveData(savedState.get<AnnouncementTypeEnum>("KEY_ANNOUNCEMENT_TYPE") ?: AnnouncementTypeEnum.Clinic)

    private val mutableNewArrivals = SingleLiveEvent<NewArrivals?>()
    val newArrivals: LiveData<NewArrivals?> get() = mutableNewArrivals
    /**
     * Kept apart from the one-shot event so currentNewArrivals can give the last fetch to a screen
     * that missed the event. It is null until the first fetch completes.
     */
    private var latestNewArrivals: NewArrivals? = null

    /** 表示中のメニューの更新要求 */
    val menuRefreshes = SingleLiveEvent<BottomMenuTypeEnum?>()

    /** アプリ終了の確認要求 */
    val exitRequests = SingleLiveEvent<Unit>()

    /** バックキーでホームへ戻るとき、ホームのフラグメントを作り直す */
    var returningToMenu = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each return to the foreground fetches again, so the badge is recomputed every time the
        // screen comes back.
        reloadAnnouncements()
    }

    /** 選択中のメニューをもう一度選ぶとそのメニューを更新する */
    fun selectMenu(menu: BottomMenuTypeEnum) {
        // Example: with Information selected, tapping Information again posts a refresh for
        // Information and keeps the selection. Tapping any other menu only switches to it.
        if (menu == mutableSelectedMenu.value) {
            menuRefreshes.value = menu
        } else {
            mutableSelectedMenu.value = menu
        }
    }

    /** 引っ張って更新 */
    fun refresh() {
        // Asks the shown menu to reload, and also refetches so the badge stays current.
        menuRefreshes.value = mutableSelectedMenu.value
        reloadAnnouncements()
    }

    fun currentNewArrivals() = latestNewArrivals

    /** お知らせの種別が変わった（既読になった）ので新着を取り直す */
    fun dismissAnnouncement() = reloadAnnouncements()

    /** 新着を取得し、お知らせメニューのバッジと一覧に反映する */
    fun reloadAnnouncements() {
        // If the fetch throws, none of the steps below run, so the kept value, the badge and the
        // event stay as they were.
        viewModelScope.launch(coroutineContext) {
            val arrivals = newArrivalsRepository.fetchNewArrivals()
            latestNewArrivals = arrivals
            // Any one of the three unread flags lights the announcement item. It goes dark only
            // when all three are false.
            bottomMenus.value?.find { it.menuType == BottomMenuTypeEnum.Announcement }?.highlighted?.set(
                arrivals.hasUnreadClinicAnnouncement || arrivals.hasUnreadPharmacyMessage || arrivals.hasUnreadAdminAnnouncement
            )
            mutableNewArrivals.value = arrivals
        }
    }

    /** ホーム以外ではホームへ戻り、ホームでは終了を確認する */
    fun onBackPressed() {
        if (mutableSelectedMenu.value != BottomMenuTypeEnum.Information) {
            // The flag is set before the selection changes, so observers of selectedMenu already
            // see it as true. Nothing here clears it.
            returningToMenu = true
            mutableSelectedMenu.value = BottomMenuTypeEnum.Information
        } else {
            exitRequests.value = Unit
        }
    }
}
