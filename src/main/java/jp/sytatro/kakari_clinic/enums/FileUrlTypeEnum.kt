package jp.sytatro.kakari_clinic.enums

enum class FileUrlTypeEnum {

    PDF,
    IMAGE,
    UNKNOWN
    ;

    companion object {

        private const val PDF_EXTENSION = ".pdf"
        private const val PERIOD = "."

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

            // The extension starts at the first period, so "scan.v2.png" yields ".v2.png" and
            // gives UNKNOWN.
            val periodPoint = fileName.indexOf(PERIOD)
            if (periodPoint == -1) return UNKNOWN

            val extension = fileName.drop(periodPoint)

            // Comparison is exact and case-sensitive; only ".pdf" gives PDF.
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
