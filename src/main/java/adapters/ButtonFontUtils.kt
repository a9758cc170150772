/*
 * Switches a button between the platform's default bold and default regular typefaces based on one
 * flag.
 */
package adapters

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatButton

object ButtonFontUtils {
    @JvmStatic
    fun setBoldTypeface(view: AppCompatButton, bold: Boolean) {
        view.typeface = if (bold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }
}
