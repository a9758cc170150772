/*
 * Names the three sources an announcement can come from, without codes.
 */
package jp.sytatro.kakari_clinic.enums

/**
 * お知らせの種別（医療機関・薬局・運営）
 */
enum class AnnouncementTypeEnum {
    Clinic,
    Pharmacy,
    Yakubato,
}
