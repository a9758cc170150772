/*
 * Pairs each supported file kind with a string code and a display label.
 */
package jp.sytatro.kakari_clinic.enums

enum class FileTypeEnum (
    val code: String,
    val label: String
) {
    IMAGE("1","画像"),
    PDF("2","PDF");
}
