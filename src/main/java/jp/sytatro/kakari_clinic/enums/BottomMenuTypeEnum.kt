/*
 * Describes each bottom-menu tab with two icon drawables, a title string resource and the tag used
 * to find its fragment.
 */
package jp.sytatro.kakari_clinic.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.sytatro.kakari_clinic.R

/**
 * トップ画面のボトムメニュー。並び順が画面上の並び順で、項目の位置からこの値を引く
 * @param icon 未選択のアイコン
 * @param selectedIcon 選択中のアイコン
 * @param label メニュー名（画面タイトルにもなる）
 * @param fragmentTag メニューのフラグメントを探すタグ
 */
enum class BottomMenuTypeEnum(
    @DrawableRes val icon: Int,
    @DrawableRes val selectedIcon: Int,
    @StringRes val label: Int,
    val fragmentTag: String
) {
    /**
     * Each fragmentTag equals its entry's name, so tags stay unique while names do. Reordering
     * entries moves the tab on screen and changes which entry a position maps to.
     */
    Information(R.drawable.ic_bottom_menu_home, R.drawable.ic_bottom_menu_home_selected, R.string.bottom_menu_information, "Information"),
    MireTo(R.drawable.ic_bottom_menu_mire_to, R.drawable.ic_bottom_menu_mire_to_selected, R.string.bottom_menu_mire_to, "MireTo"),
    Announcement(R.drawable.ic_bottom_menu_announcement, R.drawable.ic_bottom_menu_announcement_selected, R.string.bottom_menu_announcement, "Announcement"),
    MyPage(R.drawable.ic_bottom_menu_my_page, R.drawable.ic_bottom_menu_my_page_selected, R.string.bottom_menu_my_page, "MyPage"),
}
