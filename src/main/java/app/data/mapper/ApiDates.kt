/*
 * parse tries each pattern in turn and takes the first one that reads the whole text, while format
 * always writes the first and fullest pattern.
 */
package app.data.mapper

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * API の日時文字列（ISO 8601、例 2024-05-01T10:00:00.000+09:00）とキャッシュの Date の変換。
 */
object ApiDates {

    /**
     * XXX reads an offset like +09:00 and XX reads +0900. For "2024-05-01", every longer pattern
     * fails and only the last one matches.
     */
    private val patterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ssXX",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd",
    )

    /** 読めない文字列は 1970-01-01（一覧の並びでいちばん古い扱い） */
    fun parse(text: String): Date {
        for (pattern in patterns) {
            // The whole text must match, so a zone is never silently ignored.
            val position = ParsePosition(0)
            // Each try makes a new formatter and sets it strict, so out-of-range fields fail.
            // Forms without a zone are read in the device's default zone, the same zone format
            // writes in.
            val date = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text, position)
            if (date != null && position.index == text.length) return date
        }
        return Date(0)
    }

    /** API と同じ形式の文字列にする */
    fun format(date: Date): String = SimpleDateFormat(patterns[0], Locale.US).format(date)
}
