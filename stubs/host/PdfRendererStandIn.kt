// Stands in for Android's PdfRenderer, whose PDF engine (native pdfium) does not run in the
// Robolectric host. Registered for every run in src/test/resources/robolectric.properties.
package host

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Reads the file the renderer is opened on and counts its pages; a file that is not a PDF is
 * refused as the platform refuses it. Pages are not drawn: [openPage] gives none, so a viewer shows
 * empty pages.
 */
@Implements(PdfRenderer::class)
class PdfRendererStandIn {
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        pages = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
    }

    @Implementation
    protected fun getPageCount(): Int = pages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page? {
        if (index !in 0 until pages) throw IllegalArgumentException("Invalid page index")
        return null
    }

    /**
     * Closing does nothing here and the renderer keeps answering, while the platform renderer
     * throws IllegalStateException from getPageCount and openPage once closed.
     */
    @Implementation
    protected fun close() {}
}
