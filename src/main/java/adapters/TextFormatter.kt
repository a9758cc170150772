/*
 * Pure string helpers for line breaks, distances and phone numbers, plus a span helper that
 * TextViewBinder uses to bold parts of view text.
 */
package adapters

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import java.math.RoundingMode
import java.text.DecimalFormat

fun String.removeLineBreaks(): String{
    return replace("\r\n|\n|\r".toRegex(), "")
}

/**
 * The alternation removes a CRLF pair in one match; a lone CR or LF is also removed.
 */
val String.removeLineBreaks: String get() = removeLineBreaks()

fun formatDistance(distanceInMeters: Double): String {
    // Up to 1000 m the value is truncated to whole meters, so 999.9 gives "999". Above that it is
    // kilometers with one decimal, rounded half-up, and a trailing ".0" is dropped: 1500 gives
    // "1.5" and 2000 gives "2".
    if (distanceInMeters <= 1000){
        return distanceInMeters.toInt().toString()
    } else {
        val formatter = DecimalFormat("####0.0")
        formatter.roundingMode = RoundingMode.HALF_UP
        val formattedDistance = formatter.format(distanceInMeters / 1000)
        if (formattedDistance.takeLast(2) == ".0"){
            return formattedDistance.dropLast(2)
        }
        else{
            return formattedDistance
        }
    }
}

fun SpannableString.boldSubstring(substring: String?){
    if (substring.isNullOrBlank()) return

    // Only the first occurrence is bolded. A null, blank or absent substring leaves the text
    // unchanged.
    val startIndex = indexOf(substring)
    if (startIndex < 0) return
    val endIndex = startIndex + substring.length
    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun String.formatPhoneNumber(): String{
    // Lengths 4–7 split after three digits, so "0123456" becomes "012-3456". Lengths 8–11 split
    // 3-4-rest, so "09012345678" becomes "090-1234-5678". Other lengths come back unchanged.
    return when (length) {
        in 4..7 -> "${substring(0, 3)}-${substring(3)}"
        in 8..11 -> "${substring(0, 3)}-${substring(3, 7)}-${substring(7)}"
        0 -> ""
        else -> this
    }
}

fun formatPhoneNumberOrEmpty(telephone: String?): String{
    return if (telephone != null){
        telephone.formatPhoneNumber()
    } else {
        ""
    }
}
