package jp.sytatro.kakari_clinic.enums

import app.resources2.ColorIds
import app.resources2.DrawableIds

/**
 * 予約日の空き状態（日別）。API では定数名で送られる。
 * @param enable 選択できるか
 * @param dateTextColor 日付の文字色（色リソース）
 * @param dateTextSelectedColor 選択中の日付の文字色（色リソース）
 * @param icon 空き状態アイコン（drawable）
 * @param iconSelected 選択中の空き状態アイコン（drawable）
 */
enum class AppointmentCapacityDateTypeEnum(
    val enable: Boolean,
    val dateTextColor: Int,
    val dateTextSelectedColor: Int,
    val icon: Int,
    val iconSelected: Int,
) {
    /** 空きあり */
    POSSIBLE(true, ColorIds.enabledText, ColorIds.selectedText, DrawableIds.iconUnselected, DrawableIds.iconSelected),

    /** 空きなし */
    NONE(false, ColorIds.disabledText, ColorIds.disabledText, DrawableIds.unselected, DrawableIds.unselected),

    /** 受付対象外（休診日・期間外） */
    CLOSED(false, ColorIds.disabledText, ColorIds.disabledText, 0, 0);
}
