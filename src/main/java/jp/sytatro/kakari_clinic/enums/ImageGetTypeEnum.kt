/*
 * Names the two sources an image can be taken from: camera or gallery.
 */
package jp.sytatro.kakari_clinic.enums

enum class ImageGetTypeEnum {

    CAMERA,
    GALLERY

}
