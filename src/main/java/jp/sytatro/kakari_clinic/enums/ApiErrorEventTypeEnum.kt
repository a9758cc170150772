/*
 * Four plain constants without codes or labels, one per error kind.
 */
package jp.sytatro.kakari_clinic.enums

/**
 * 画面に通知されたAPIエラーの種別（エラーダイアログを閉じたときに画面へ渡される）
 */
enum class ApiErrorEventTypeEnum {
    NetworkError,
    ServerResponseError,
    ServerMaintenanceError,
    ForbiddenAccountError,
}
