package jp.sytatro.kakari_clinic.enums

import L5.c_2

/**
 * Same values as ImageGetTypeEnum, each tagged with a c_2 string.
 */
enum class ImageSelectTypeEnum {

    /** カメラ */
    @c_2("0")
    CAMERA,

    /** 端末内画像 */
    @c_2("1")
    GALLERY

}
