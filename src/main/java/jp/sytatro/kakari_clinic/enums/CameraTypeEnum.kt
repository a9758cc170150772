/*
 * Three plain constants without codes, labels or resources.
 */
package jp.sytatro.kakari_clinic.enums

/** What the camera screen photographs; it picks the guide frame and the title shown over the preview. */
enum class CameraTypeEnum {
    InsuranceCardUpload,
    MireTo,
    Other,
}
