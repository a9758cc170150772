/*
 * Classifies a file name as PDF, IMAGE or UNKNOWN by its extension. getEnum cuts the text from the
 * last period and compares it with fixed extension strings.
 */
package jp.sytatro.kakari_clinic.enums

enum class FileUrlTypeEnum {

    PDF,
    IMAGE,
    UNKNOWN
    ;

    companion object {

        private const val PDF_EXTENSION = ".pdf"
        private const val PERIOD = "."

        /**
         * Matching is exact and case-sensitive, so ".Png" and ".PDF" both give UNKNOWN.
         */
        private val IMAGE_EXTENSION = listOf(
            ".jpg",
            ".jpeg",
            ".JPG",
            ".JPEG",
            ".jpe",
            ".jfif",
            ".pjpeg",
            ".pjp",
            ".png",
            ".PNG"
        )

        fun getEnum(fileName: String): FileUrlTypeEnum {

            // The extension starts at the last period, so "scan.v2.png" yields ".png" and
            // gives IMAGE.
            val periodPoint = fileName.lastIndexOf(PERIOD)
            if (periodPoint == -1) return UNKNOWN

            // drop keeps the period itself, so the compared text is ".pdf", not "pdf".
            val extension = fileName.drop(periodPoint)

            return if (PDF_EXTENSION.contentEquals(extension)) {
                PDF
            } else if (IMAGE_EXTENSION.contains(extension)) {
                IMAGE
            } else {
                UNKNOWN
            }

        }

    }
}
