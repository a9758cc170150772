package jp.sytatro.kakari_clinic.enums

import app.resources2.DrawableIds

/**
 * 予約枠（時間帯）の空き状態。API では定数名で送られる。
 * @param enable 選択できるか
 * @param icon 空き状態アイコン（drawable）
 * @param iconSelected 選択中の空き状態アイコン（drawable）
 */
enum class AppointmentCapacityTypeEnum(
    val enable: Boolean,
    val icon: Int,
    val iconSelected: Int,
) {
    /** 空きあり */
    POSSIBLE(true, DrawableIds.iconUnselected, DrawableIds.iconSelected),

    /** 空きなし */
    NONE(false, DrawableIds.unselected, DrawableIds.unselected),

    /** 受付対象外 */
    CLOSED(false, 0, 0);
}
