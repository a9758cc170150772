// Stand-in for the app's backend (tests and local runs only): JSON, time and error helpers.
package apistub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Supplies shared helpers for date-times, JSON and request checks, all in the Tokyo zone.
 * Date-times are formatted in that zone and parsed back by trying each known pattern in turn; a
 * bare date parses to the last millisecond of that day. Plain Kotlin values become kotlinx JSON,
 * and the readers fall back to defaults on missing or mistyped keys. Checks keeps only the first
 * message for each field, and validate throws all of them together as one ApiError.
 */
val ZONE: ZoneId = ZoneId.of("Asia/Tokyo")
private val TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
private val TS_S = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

/** Date-times go out as `2025-05-01T10:00:00.000+0900` (CalendarFormatter.parseIsoDateTimeMillis). */
fun ts(i: Instant): String = TS.format(i.atZone(ZONE))
/** Without milliseconds (`currentTime`, read with parseIsoDateTimeZone). */
fun tsSeconds(i: Instant): String = TS_S.format(i.atZone(ZONE))
fun fmt(i: Instant, pattern: String): String = DateTimeFormatter.ofPattern(pattern, Locale.JAPANESE).format(i.atZone(ZONE))
fun fmt(d: LocalDate, pattern: String): String = DateTimeFormatter.ofPattern(pattern, Locale.JAPANESE).format(d)
fun yen(n: Int) = "%,d円".format(n)

/** Reads what [ts] writes, other ISO offsets, or a bare date (its end). */
fun parseInstant(s: String?): Instant? {
    if (s.isNullOrBlank()) return null
    for (f in listOf(TS, TS_S, DateTimeFormatter.ISO_OFFSET_DATE_TIME)) {
        try { return OffsetDateTime.parse(s, f).toInstant() } catch (_: Exception) {}
    }
    return try { LocalDate.parse(s).plusDays(1).atStartOfDay(ZONE).toInstant().minusMillis(1) } catch (_: Exception) { null }
}

fun js(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(v.map(::js))
    else -> JsonPrimitive(v.toString())
}

fun obj(vararg p: Pair<String, Any?>) = JsonObject(linkedMapOf(*p).mapValues { js(it.value) })

fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
fun JsonObject.text(k: String): String = str(k)?.trim() ?: ""
fun JsonObject.bool(k: String, def: Boolean = false) = (this[k] as? JsonPrimitive)?.booleanOrNull ?: def
fun JsonObject.int(k: String, def: Int = 0) = (this[k] as? JsonPrimitive)?.let { it.intOrNull ?: it.content.toIntOrNull() } ?: def
fun JsonObject.dbl(k: String) = (this[k] as? JsonPrimitive)?.doubleOrNull ?: 0.0
fun JsonObject.o(k: String) = this[k] as? JsonObject
fun JsonObject.objs(k: String) = (this[k] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
fun JsonObject.strs(k: String) = (this[k] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content } ?: emptyList()
val JsonObject.id get() = str("id") ?: str("slug") ?: ""

/** An error answer: `{"errors":{"base":[…],"<field>":[…]}}` with [status]. */
class ApiError(val status: Int, val errors: Map<String, List<String>>) : RuntimeException(errors.toString())

fun fail(status: Int, msg: String, key: String = "base"): Nothing = throw ApiError(status, mapOf(key to listOf(msg)))
fun notFound(what: String): Nothing = fail(404, "${what}が見つかりません")

class Checks {
    val errors = linkedMapOf<String, MutableList<String>>()
    fun check(ok: Boolean, key: String, msg: String) { if (!ok && key !in errors) errors.getOrPut(key) { mutableListOf() } += msg }
}

/** Collects field errors and answers them at once (422 unless told). */
fun validate(status: Int = 422, block: Checks.() -> Unit) {
    val c = Checks().apply(block)
    if (c.errors.isNotEmpty()) throw ApiError(status, c.errors)
}

private val KANA = Regex("^[ァ-ヶー　 ]+$")
private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
fun isKana(s: String) = KANA.matches(s)
fun isEmail(s: String) = EMAIL.matches(s)
fun isTel(s: String) = Regex("^0\\d{9,10}$").matches(s.replace("-", ""))
fun isPassword(s: String) = s.length in 8..64 && s.any { it.isLetter() } && s.any { it.isDigit() }
// Like the backend, a date may come without zero padding ("1990-1-1", as the sign-up form sends it).
fun dateOrNull(s: String) = try { LocalDate.parse(s, java.time.format.DateTimeFormatter.ofPattern("uuuu-M-d")) } catch (_: Exception) { null }
