/*
 * Static TextView setters that data-binding layouts call to format dates, distances, phone
 * numbers, error lists and links, and to set content descriptions for accessibility. Several
 * setters style text the view already holds, so the layout's plain text must be set before they
 * run. The later members are alias names that delegate to the setters above.
 */
package adapters

import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import app.R
import app.ui.requestAccessibilityFocus

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum

object TextViewBinder {

    @JvmStatic
    fun setBoldText(view: TextView, first: String?, second: String?) {
        // Styles the current text, so both substrings must already be in the view; each is bolded
        // only at its first match.
        var spannableString = SpannableString(view.text)

        spannableString.boldSubstring(first)
        spannableString.boldSubstring(second)

        view.text = spannableString
    }

    @JvmStatic
    fun setBottomDrawable(view: TextView, resId: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resId)
    }

    @JvmStatic
    fun setDateText(view: TextView, calendar: Calendar?, contentDescPrefix: String?) {
        if (calendar == null) return

        val text = DateFormatter.formatDateCondensed(calendar)
        view.text = text

        contentDescPrefix?.run {
            if (isNotEmpty()) {
                // The description is the prefix followed directly by the date text, and it is set
                // only when the prefix is non-empty.
                view.contentDescription = "$this$text"
            }
        }
    }

    @JvmStatic
    fun setDateTimeText(view: TextView, serverDate: String?) {
        if (serverDate.isNullOrBlank()) return
            val readFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        readFormat.timeZone = TimeZone.getTimeZone("GMT")
        readFormat.calendar = GregorianCalendar()
        // The return value is ignored: parse fills the format's own calendar, which the next line
        // reads. Text not in the expected pattern makes parse throw ParseException.
        readFormat.parse(serverDate)
        view.text = android.text.format.DateFormat.format("yyyy/M/d H:mm", readFormat.calendar)
    }

    @JvmStatic
    fun setDistanceText(view: TextView, distanceInMeters: Double) {
        val distanceStr = formatDistance(distanceInMeters)
        val resId =
            if (distanceInMeters <= 1000) R.string.distance_meters else R.string.distance_kilometers
        view.text = view.context.getString(resId, distanceStr)
    }

    @JvmStatic
    fun maskString(string: String?): String {
        if (TextUtils.isEmpty(string)) return ""

        // Keep the first four characters and replace the rest with '*'
        var output = string!!.take(4)
        // The range runs string.length − 4 times, so "abcdefg" becomes "abcd***". Strings of four
        // or fewer characters come back unchanged.
        for (i in 5..string.length) {
            output += "*"
        }
        return output
    }

    @JvmStatic
    fun setErrorMessages(view: TextView, errorMap: Map<String, List<String>>) {
        if (errorMap.isEmpty()) {
            view.text = ""
            return
        }

        // Each message becomes a "・" line, and all keys' lines are joined, so {a:[x,y], b:[z]}
        // gives "・x\n・y\n・z". An empty map clears the view.
        val message: String = errorMap.keys.joinToString("\n") { key ->
            errorMap[key]?.joinToString("\n") { string -> "・$string" }
                ?: throw IllegalStateException("")
        }
        view.text = message
    }

    @JvmStatic
    fun setYearMonthText(view: TextView, calendar: Calendar?) {
        if (calendar == null) return

        val formatter = SimpleDateFormat("yyyy年M月", Locale.JAPANESE)
        val text = formatter.format(calendar.time)

        val prevText = view.text
        view.text = text
        // The description uses the formatted month as the argument of the change_datepage_title
        // string.
        view.contentDescription = view.context.getString(R.string.change_datepage_title, text)

        // Focus moves only when the month changed, so rebinding the same month does not pull
        // accessibility focus.
        if (prevText != text) {
            view.requestAccessibilityFocus()
        }
    }

    @JvmStatic
    fun setInputText(view: EditText, value: String?, isLastItem: Boolean, isNumeric: Boolean) {
        view.imeOptions = if (isLastItem) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
        // The keyboard action becomes Done on the last field and Next otherwise.
        view.setRawInputType(if (isNumeric) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT)

        value?.run {
            if (this.isNotBlank()){

                // Text processing
                var newText = if (this.contains("\n")) this.replace("\n", "") else this
                if (isNumeric && !TextUtils.isDigitsOnly(this)) {
                    // The digit filter also drops newlines, so "12a\n3" becomes "123".
                    newText = filter { it.isDigit() }
                }

                // The text is written back only when cleaning changed it, so an unchanged value
                // triggers no new text change. The cursor then moves to the end.
                if (newText != this){
                    view.setText(newText)
                    view.setSelection(view.text.length)
                }
            }
        }
    }

    @JvmStatic
    fun setPhoneText(view: TextView, value: String?) {
        if (value == null) return

        var text = value.formatPhoneNumber()

        view.text = text

        // The visible text stays blank, but screen readers hear the phone_number_none string
        // instead.
        text = text.ifBlank { view.context.getString(R.string.phone_number_none) }
        view.contentDescription = view.context.getString(R.string.phone_number_description, text)
    }

    @JvmStatic
    fun setUnderlinedClickable(view: TextView, underLineText: String, color: Int, onTextClick: () -> Unit) {
        if (underLineText.isEmpty()) return

        val originalText = view.text
        // The text must contain underLineText, because a missing match gives -1 and setSpan then
        // throws. setLinkText guarantees the match.
        val start = originalText.indexOf(underLineText)

        val string = SpannableString(originalText)
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onTextClick()
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                // The clickable span draws the color but no underline; the separate UnderlineSpan
                // below adds the underline.
                ds.isUnderlineText = false
            }
        }, start, start + underLineText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // underline
        string.setSpan(UnderlineSpan(), start, start + underLineText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = string
        // LinkMovementMethod routes touches to the ClickableSpan, and the transparent highlight
        // hides the press highlight.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setUnderlinedText(view: TextView, text: String) {
        // Assigning the flag replaces all other paint flags rather than adding to them.
        view.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        view.text = text
    }

    @JvmStatic
    fun setConsultationTimeDescription(
        view: TextView,
        typeEnum: ConsultationTimeTypeEnum,
        isSelected: Boolean) {
        // Reads as the optional selected label, then the type's description, then "tab", then
        // "item N of M". M is the number of enum values, and the type's code is used as N.
        view.contentDescription =
                "${if(isSelected) view.context.getString(R.string.selected) else ""}" +
                        "${ConsultationTimeTypeEnum.getContentDescription(typeEnum)}" +
                        "、タブ、" +
                        "${ConsultationTimeTypeEnum.values().size}件中の${typeEnum.getCode()}件目です"
    }

    // The names the bindings call the helpers above by.
    @JvmStatic
    fun bindText(view: TextView, serverDate: String?) = setDateTimeText(view, serverDate)

    @JvmStatic
    fun setDateTime(view: TextView, serverDate: String?) = setDateTimeText(view, serverDate)

    @JvmStatic
    fun setDistance(view: TextView, distanceInMeters: Double) = setDistanceText(view, distanceInMeters)

    @JvmStatic
    fun setFormattedText(view: TextView, text: String) = setUnderlinedText(view, text)

    // The bindings pass the link text itself; a view whose text does not hold it shows just the
    // link. A binding without its view model passes a null action: the link is drawn but does
    // nothing.
    @JvmStatic
    fun setLinkText(view: TextView, underLineText: String, color: Int, onTextClick: (() -> Unit)?) {
        if (view.text.indexOf(underLineText) < 0) view.text = underLineText
        setUnderlinedClickable(view, underLineText, color, onTextClick ?: {})
    }

    @JvmStatic
    fun setClickableText(view: TextView, underLineText: String, color: Int, onTextClick: (() -> Unit)?) =
        setLinkText(view, underLineText, color, onTextClick)

    /** The name the consultation hours tab layout uses. */
    @JvmStatic
    fun bindTimeType(view: TextView, typeEnum: ConsultationTimeTypeEnum, isSelected: Boolean) =
        setConsultationTimeDescription(view, typeEnum, isSelected)
}
