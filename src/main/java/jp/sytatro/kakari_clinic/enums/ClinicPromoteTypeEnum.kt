/*
 * Pairs each promotion page category with its list icon, matching the server's category by
 * constant name.
 */
package jp.sytatro.kakari_clinic.enums

import androidx.annotation.DrawableRes
import jp.sytatro.kakari_clinic.R

/**
 * 医療機関の紹介ページの種類。サーバーは categoryCode に定数名を送る
 * @param icon 一覧に表示するアイコン
 */
enum class ClinicPromoteTypeEnum(@DrawableRes val icon: Int) {
    ACCESS(R.drawable.ic_promote_access),
    CONSULTATION_TIME(R.drawable.ic_promote_consultation_time),
    INTRODUCTION(R.drawable.ic_promote_introduction),
    NOTICE(R.drawable.icon_notice),
    OTHER(R.drawable.ic_promote_other),
    PROFILE_OF_DIRECTOR(R.drawable.ic_promote_profile_of_director);

    /**
     * The name comparison is exact and case-sensitive, so "access" or null gives OTHER rather than
     * ACCESS.
     */
    companion object {
        /** 知らない値は OTHER として扱う */
        fun getEnum(categoryCode: String?): ClinicPromoteTypeEnum =
            entries.firstOrNull { it.name == categoryCode } ?: OTHER
    }
}
