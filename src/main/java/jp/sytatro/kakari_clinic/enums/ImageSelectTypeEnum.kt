package jp.sytatro.kakari_clinic.enums

import kotlinx.serialization.SerialName

/**
 * Same values as ImageGetTypeEnum, each tagged with a SerialName string.
 */
enum class ImageSelectTypeEnum {

    /** カメラ */
    @SerialName("0")
    CAMERA,

    /** 端末内画像 */
    @SerialName("1")
    GALLERY

}
