// Stand-in for the app's backend (tests and local runs only): the in-memory store, loaded from
// stubs/seed.json, with the server-side work (tokens, mail, slots, messages) and the JSON views.
package apistub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.security.SecureRandom
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Mail(val to: String, val subject: String, val body: String, val code: String? = null, val link: String? = null)
class StoredFile(val id: String, val name: String, val contentType: String, val bytes: ByteArray)

class User(val id: String, val createdAt: Instant) {
    val deviceId: String = UUID.randomUUID().toString()
    var email: String? = null
    var pendingEmail: String? = null
    var password: String? = null
    var activation = "NONE"          // NONE → PENDING (backup mailed) → ACTIVATED (link followed)
    var card: JsonObject? = null
    var cardFailures = 0
    var fcmToken: String? = null
    var suspended = false
    val favourites = linkedMapOf<String, Instant>()       // clinicId → added at
    val read = mutableSetOf<String>()                    // announcement ids
    val lastSeen = mutableMapOf<String, Long>()          // clinicId → newest message id delivered
    val referrals = mutableSetOf<String>()
}

class Patient(val id: String, val userId: String, var param: JsonObject, val createdAt: Instant) { var weight: String? = null }
class Session(val userId: String, var access: String, var expires: Instant, var refresh: String) { var previous: String? = null; var refreshedAt: Instant? = null }
class Tfa(val token: String, val userId: String, var code: String, var expires: Instant) { var attempts = 0 }
class Reservation(
    val id: String, val userId: String, val clinicId: String, val roomId: String, val categoryId: String,
    val doctorId: String?, val patientId: String, val startsAt: Instant, val tel: String, val message: String, val telemedicine: Boolean,
) {
    var cancelled = false; var videoChatId: String? = null; var paymentId: String? = null
    var cardId: String? = null; var pharmacy: JsonObject? = null
}
class Msg(val id: Long, val userId: String, val clinicId: String, val sender: String, val type: String, val content: String, val createdAt: Instant) {
    var reservationId: String? = null; var announcement: JsonObject? = null; var videoChatId: String? = null
    var paymentId: String? = null; var pharmacy: JsonObject? = null; var fileId: String? = null; var deletedAt: Instant? = null
}
class Ann(val id: String, val clinicId: String?, val title: String, val content: String, val publishedAt: Instant, val url: String?)
class Payment(val id: String, val userId: String, val reservationId: String, val clinicId: String, val paidAt: Instant, val details: List<Pair<String, Int>>, val receipts: List<Pair<String, String>>)
class Prescription(
    val slug: String, val userId: String, val pharmacySlug: String, val acceptOn: String, val acceptTime: String, val generic: String,
    val comment: String, val tel: String, val patients: List<Triple<String, String?, List<String>>>, val sentAt: Instant,
) { var status = "Sent" }
class PharmacyMsg(val slug: String, val userId: String, val pharmacySlug: String, val title: String, val content: String, val sentAt: Instant, val prescriptionSlug: String?) { var read = false }

class Store(seedText: String) {
    var clock: Clock = Clock.systemUTC()
    var accessTtl: Duration = Duration.ofMinutes(15)
    var reviewRequestableSeconds = 300   // the shortest video call after which the app may ask for a review
    var baseUrl = "http://127.0.0.1"
    val mails = mutableListOf<Mail>()
    val contacts = mutableListOf<JsonObject>()

    private val seed = Json.parseToJsonElement(seedText).jsonObject
    val clinics = seed.objs("clinics").associateBy { it.id }
    private val rooms = clinics.values.flatMap { c -> c.objs("rooms").map { it.id to (c to it) } }.toMap()
    private val categories = clinics.values.flatMap { c -> c.objs("rooms").flatMap { r -> r.objs("categories").map { it.id to Triple(c, r, it) } } }.toMap()
    private val doctors = seed.objs("doctors").associateBy { it.id }
    val pharmacies = seed.objs("pharmacies")
    /** Named places the Places API stand-in finds (POST /v1/places:autocomplete, GET /v1/places/{id}). */
    val places = seed.objs("places")
    private val holidays = seed.strs("holidays").toSet()
    private val bands = seed.objs("acceptTimes")

    val users = linkedMapOf<String, User>()
    val patients = linkedMapOf<String, Patient>()
    private val sessions = mutableMapOf<String, Session>()   // access and refresh token → session
    private val tfas = mutableMapOf<String, Tfa>()
    private val mailTokens = mutableMapOf<String, Pair<String, String>>()  // token → (kind, userId)
    val reservations = linkedMapOf<String, Reservation>()
    val messages = mutableListOf<Msg>()
    private val chatUpdated = mutableMapOf<String, Instant>()
    val announcements = (seed.objs("adminAnnouncements").map { it to null } + clinics.values.flatMap { c -> c.objs("announcements").map { it to c.id } })
        .map { (a, c) -> Ann(a.id, c, a.text("title"), a.text("content"), parseInstant(a.str("publishedAt"))!!, a.str("url")) }.toMutableList()
    val files = mutableMapOf<String, StoredFile>()
    val cards = mutableMapOf<String, Pair<String, String>>()       // insurance card id → (reservationId, fileId)
    val videoChats = mutableMapOf<String, Pair<String, String>>()  // id → (reservationId, sessionId)
    val payments = linkedMapOf<String, Payment>()
    val receipts = mutableMapOf<String, Pair<String, String>>()    // id → (name, fileId)
    val customPharmacies = mutableMapOf<String, Pair<String, JsonObject>>() // id → (userId, {name,tel,address})
    val prescriptions = linkedMapOf<String, Prescription>()
    val pharmacyMessages = mutableListOf<PharmacyMsg>()
    val issuedTokens = mutableMapOf<String, String>()              // webview / connection token → userId

    private var seq = 1000L
    private val random = SecureRandom()
    fun nextId() = (++seq).toString()
    fun token() = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    fun now(): Instant = clock.instant()
    fun today(): LocalDate = LocalDate.now(clock.withZone(ZONE))

    // ---- accounts and tokens ----

    fun newSession(u: User): Session = Session(u.id, token(), now() + accessTtl, token()).also { sessions[it.access] = it; sessions[it.refresh] = it }

    /** The user behind a `Bearer` header: 401 when unknown or expired, 403 when suspended. */
    fun authenticate(header: String?): User {
        val token = header?.removePrefix("Bearer ")?.trim()
        val s = sessions[token]
        if (s == null || s.access != token || !now().isBefore(s.expires)) fail(401, "認証の有効期限が切れました。")
        val u = users[s.userId] ?: fail(401, "認証に失敗しました。")
        if (u.suspended) fail(403, "このアカウントは利用が停止されています。")
        return u
    }

    /** Rotates the pair; a refresh token just replaced (30 s) gets the current pair, so parallel 401s all recover. */
    @Synchronized fun refresh(refreshToken: String): Session {
        val s = sessions[refreshToken] ?: fail(400, "ログインの有効期限が切れました。再度ログインしてください。")
        if (refreshToken == s.previous && s.refreshedAt!!.plusSeconds(30).isAfter(now())) return s
        if (refreshToken != s.refresh) fail(400, "ログインの有効期限が切れました。再度ログインしてください。")
        sessions.remove(s.access); s.previous?.let { sessions.remove(it) }
        s.previous = s.refresh; s.refreshedAt = now()
        s.access = token(); s.refresh = token(); s.expires = now() + accessTtl
        sessions[s.access] = s; sessions[s.refresh] = s
        return s
    }

    /** Makes every access token stale, so the next call of each session goes through 401 → refresh. */
    @Synchronized fun expireAccessTokens() { sessions.values.forEach { it.expires = now().minusSeconds(1) } }

    fun endSession(accessHeader: String?) {
        val s = sessions[accessHeader?.removePrefix("Bearer ")?.trim()] ?: return
        sessions.values.removeAll { it === s }
    }

    fun deleteUser(u: User) {
        sessions.values.removeAll { it.userId == u.id }
        reservations.values.filter { it.userId == u.id && it.startsAt.isAfter(now()) }.forEach { it.cancelled = true }
        patients.values.removeAll { it.userId == u.id }
        users.remove(u.id)
    }

    fun userByEmail(email: String) = users.values.firstOrNull { it.email.equals(email, true) }
    fun emailTaken(email: String, by: User) = users.values.any { it !== by && (it.email.equals(email, true) || it.pendingEmail.equals(email, true)) }

    fun sendOtp(t: Tfa, email: String) {
        t.code = "%06d".format(random.nextInt(1_000_000)); t.expires = now().plus(Duration.ofMinutes(10)); t.attempts = 0
        mails += Mail(email, "【ログイン】認証コードのお知らせ", "ログイン画面で次の認証コードを入力してください。\n認証コード: ${t.code}\n有効期限は10分です。", code = t.code)
    }

    fun newTfa(u: User) = Tfa(token(), u.id, "", now()).also { tfas[it.token] = it; sendOtp(it, u.email!!) }
    fun tfa(token: String) = tfas[token] ?: notFound("認証情報")
    fun dropTfa(t: Tfa) = tfas.remove(t.token)

    /** Mails the link that confirms [User.pendingEmail]. */
    fun sendActivation(u: User) {
        val t = token(); mailTokens[t] = "activate" to u.id
        val link = "$baseUrl/web/activations/$t"
        mails += Mail(u.pendingEmail!!, "【メールアドレスの確認】", "次のリンクを開いてメールアドレスの登録を完了してください。\n$link", code = t, link = link)
    }

    @Synchronized fun activate(token: String): User {
        val (kind, uid) = mailTokens[token]?.takeIf { it.first == "activate" } ?: notFound("確認リンク")
        val u = users[uid] ?: notFound("アカウント")
        mailTokens.remove(token)
        u.email = u.pendingEmail ?: u.email; u.pendingEmail = null; u.activation = "ACTIVATED"
        return u
    }

    fun sendPasswordReset(u: User) {
        val t = token(); mailTokens[t] = "reset" to u.id
        val link = "$baseUrl/web/password_resets/$t"
        mails += Mail(u.email!!, "【パスワード再設定】", "次のリンクから新しいパスワードを設定してください。\n$link", code = t, link = link)
    }

    @Synchronized fun completePasswordReset(token: String, password: String) {
        val (_, uid) = mailTokens[token]?.takeIf { it.first == "reset" } ?: notFound("再設定リンク")
        validate { check(isPassword(password), "password", "半角英字と数字を含む8文字以上で入力してください") }
        users[uid]!!.password = password; mailTokens.remove(token)
    }

    fun userPatients(u: User) = patients.values.filter { it.userId == u.id }.sortedBy { it.param.int("relationshipCode") }
    fun patientOf(u: User, id: String) = patients[id]?.takeIf { it.userId == u.id } ?: notFound("患者")

    // ---- clinics ----

    fun clinic(id: String) = clinics[id] ?: notFound("クリニック")
    fun findClinic(idOrCode: String?): JsonObject? = idOrCode?.let { k -> clinics[k] ?: clinics.values.firstOrNull { it.str("code") == k.removePrefix("c-") } }
    fun room(id: String) = rooms[id] ?: notFound("診療室")
    fun category(id: String) = categories[id] ?: notFound("診療内容")
    fun doctorName(id: String?) = id?.let { doctors[it]?.str("name") }

    fun addFavourite(u: User, clinicId: String) { if (clinicId !in u.favourites) u.favourites[clinicId] = now() }

    private fun dayKey(d: LocalDate) = if (d.toString() in holidays) "holiday" else d.dayOfWeek.name.lowercase()
    fun periods(room: JsonObject, d: LocalDate): List<JsonObject> =
        if (d.toString() in room.strs("specialClosingDays")) emptyList() else room.o("hours")?.objs(dayKey(d)) ?: emptyList()

    fun clinicOpen(c: JsonObject): Boolean {
        val t = now().atZone(ZONE).toLocalTime(); val d = today()
        return c.objs("rooms").any { r -> periods(r, d).any { !t.isBefore(LocalTime.parse(it.text("startsAt"))) && t.isBefore(LocalTime.parse(it.text("endsAt"))) } }
    }

    fun favouriteJson(u: User, clinicId: String): JsonObject {
        val c = clinic(clinicId)
        val chat = messages.filter { it.userId == u.id && it.clinicId == clinicId }
        val last = chat.maxOfOrNull { it.createdAt }
        val added = u.favourites[clinicId] ?: now()
        return obj(
            "id" to clinicId, "clinicName" to c.str("name"), "code" to c.str("code"), "tel" to c.str("tel"),
            "longitude" to c.str("longitude"), "latitude" to c.str("latitude"),
            "unreadMessage" to chat.any { it.sender == "Clinic" && it.deletedAt == null && it.id > (u.lastSeen[clinicId] ?: 0) },
            "clinicLogoUrl" to c.str("logoUrl"), "operationStatus" to (c.str("operationStatus") ?: "0"), "enableChat" to c.bool("enableChat", true),
            "lastActivatedAt" to ts(if (last != null && last.isAfter(added)) last else added), "note" to c.str("note"),
            "isConsultationTimeRegistered" to c.objs("rooms").any { r -> r.o("hours")?.values?.any { it.toString() != "[]" } == true },
            "medicalInterviewAnswerableWithoutReservation" to c.bool("medicalInterviewAnswerableWithoutReservation"),
            "publishedMedicalInterviewSheetExists" to c.bool("publishedMedicalInterviewSheetExists"),
        )
    }

    fun favouritesJson(u: User) = u.favourites.keys.map { favouriteJson(u, it) }.sortedByDescending { it.str("lastActivatedAt") }

    fun patientJson(p: Patient): JsonObject {
        val birth = LocalDate.parse(p.param.text("birthOn"))
        return JsonObject(p.param + obj("id" to p.id, "age" to java.time.Period.between(birth, today()).years, "weight" to p.weight, "createdAt" to ts(p.createdAt)))
    }

    fun accountsJson(u: User, s: Session) = obj(
        "accessToken" to s.access, "refreshToken" to s.refresh,
        "favoriteClinics" to favouritesJson(u), "patients" to userPatients(u).map(::patientJson),
    )

    // ---- booking: slots are made from the rooms' hours, each category's slot length and capacity ----

    fun window(c: JsonObject) = today() to today().plusDays(c.int("reservableDays", 60).toLong())

    fun slotTimes(room: JsonObject, cat: JsonObject, d: LocalDate): List<LocalTime> {
        val step = cat.int("slotMinutes", 30).toLong()
        return periods(room, d).flatMap { p ->
            val end = LocalTime.parse(p.text("endsAt"))
            generateSequence(LocalTime.parse(p.text("startsAt"))) { it.plusMinutes(step) }.take(1440).takeWhile { !it.plusMinutes(step).isAfter(end) && it.isBefore(end) }.toList()
        }
    }

    /** A doctor with room at [start] ("" when the category has no doctors), or null when full. */
    fun freeDoctor(cat: JsonObject, start: Instant, doctorId: String): String? {
        val docs = cat.strs("doctors"); val cap = cat.int("capacity", 1)
        fun used(d: String?) = reservations.values.count { !it.cancelled && it.categoryId == cat.id && it.startsAt == start && (d == null || it.doctorId == d) }
        return when {
            docs.isEmpty() -> if (used(null) < cap) "" else null
            doctorId.isNotEmpty() -> doctorId.takeIf { it in docs && used(it) < cap }
            else -> docs.firstOrNull { used(it) < cap }
        }
    }

    fun reservable(c: JsonObject, cat: JsonObject) =
        c.bool("enableReservation") && (!cat.bool("telemedicine") || c.bool("enableTelemedicineReservation"))

    /** AppointmentCapacityTypeEnum names: POSSIBLE (free), NONE (full) or CLOSED (past, closed, outside the booking window). */
    fun cellState(catId: String, d: LocalDate, t: LocalTime, doctorId: String): String {
        val (c, _, cat) = category(catId)
        val start = d.atTime(t).atZone(ZONE).toInstant()
        return when {
            !reservable(c, cat) || !start.isAfter(now()) || d.isAfter(window(c).second) -> "CLOSED"
            freeDoctor(cat, start, doctorId) != null -> "POSSIBLE"
            else -> "NONE"
        }
    }

    fun dayState(catId: String, d: LocalDate, doctorId: String): String {
        val (_, r, cat) = category(catId)
        val states = slotTimes(r, cat, d).map { cellState(catId, d, it, doctorId) }
        return if ("POSSIBLE" in states) "POSSIBLE" else if ("NONE" in states) "NONE" else "CLOSED"
    }

    fun dailyCapacities(catId: String, month: String, doctorId: String): JsonObject {
        val (c, _, _) = category(catId)
        val (from, to) = window(c)
        val target = try { YearMonth.parse(month) } catch (_: Exception) { YearMonth.from(today()) }
        fun monthJson(m: YearMonth) = obj("month" to m.toString(), "capacities" to (1..m.lengthOfMonth()).map { m.atDay(it) }
            .filter { !it.isBefore(from) && !it.isAfter(to) }.map { obj("targetOn" to it.toString(), "capacityCode" to dayState(catId, it, doctorId)) })
        return obj("today" to today().toString(), "previousMonth" to monthJson(target.minusMonths(1)), "targetMonth" to monthJson(target), "nextMonth" to monthJson(target.plusMonths(1)))
    }

    fun bandCapacities(catId: String, targetOn: String, doctorId: String): JsonObject {
        val (c, r, cat) = category(catId)
        val (from, to) = window(c)
        val d = dateOrNull(targetOn) ?: generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.firstOrNull { dayState(catId, it, doctorId) == "POSSIBLE" } ?: from
        val times = slotTimes(r, cat, d)
        val hours = times.map { it.hour }.distinct().sorted()
        val minutes = times.map { "%02d".format(it.minute) }.distinct().sorted()
        val rows = hours.map { h ->
            obj("hourCode" to h.toString(), "hour" to "${h}時", "cells" to minutes.map { m ->
                val t = LocalTime.of(h, m.toInt())
                val state = if (t in times) cellState(catId, d, t, doctorId) else "CLOSED"
                obj("id" to (if (state == "POSSIBLE") "$catId~$d~$t~$doctorId" else null), "minuteCode" to m, "capacityCode" to state,
                    "doctorName" to doctorName(doctorId.ifEmpty { null }))
            })
        }
        return obj("targetOn" to d.toString(), "specialClosed" to (d.toString() in r.strs("specialClosingDays")),
            "selectablePrevious" to d.isAfter(from), "selectableNext" to d.isBefore(to),
            "hours" to hours.map { it.toString() }, "minutes" to minutes, "rows" to rows)
    }

    fun reservationOf(u: User, id: String) = reservations[id]?.takeIf { it.userId == u.id } ?: notFound("予約")

    fun changeable(r: Reservation) = when {
        r.cancelled -> "2"
        now().isAfter(r.startsAt.minus(Duration.ofMinutes(clinic(r.clinicId).int("cancelDeadlineMinutes", 60).toLong()))) -> "1"
        else -> "0"
    }
    fun videoExpired(r: Reservation) = r.cancelled || now().isAfter(r.startsAt.plus(Duration.ofMinutes(60)))

    fun reservationJson(r: Reservation): JsonObject {
        val (c, room, cat) = category(r.categoryId)
        val p = patients[r.patientId]
        return obj(
            "id" to r.id, "clinicId" to r.clinicId, "changeableStatusCode" to changeable(r), "clinicName" to c.str("name"),
            "consultationRoomName" to room.str("name"), "doctorName" to doctorName(r.doctorId), "categoryName" to cat.str("name"),
            "patientId" to r.patientId, "patientName" to (p?.let { "${it.param.text("lastName")} ${it.param.text("firstName")}" } ?: ""),
            "reservationDay" to fmt(r.startsAt, "yyyy年M月d日"), "reservationTime" to fmt(r.startsAt, "H:mm") + "〜",
            "tel" to r.tel, "message" to r.message, "startsAt" to ts(r.startsAt), "videoChatId" to r.videoChatId,
            "videoChatExpired" to videoExpired(r), "paymentId" to r.paymentId, "billingTypeCode" to (if (r.paymentId != null) 1 else null),
            "healthInsuranceCardId" to r.cardId, "prescriptionPharmacy" to r.pharmacy,
            "medicalInterviewDisplayType" to if (c.bool("publishedMedicalInterviewSheetExists")) "Top" else "None",
        )
    }

    fun inAppReviewAvailable(u: User) =
        reservations.values.any { it.userId == u.id && !it.cancelled && it.startsAt.isBefore(now()) } || prescriptions.values.any { it.userId == u.id }

    // ---- chat ----

    fun touchChat(userId: String, clinicId: String) { chatUpdated["$userId/$clinicId"] = now() }
    fun chatUpdatedAt(userId: String, clinicId: String) = chatUpdated["$userId/$clinicId"] ?: users[userId]?.favourites?.get(clinicId) ?: now()

    @Synchronized fun post(userId: String, clinicId: String, sender: String, type: String, content: String, setup: Msg.() -> Unit = {}): Msg {
        val m = Msg(nextId().toLong(), userId, clinicId, sender, type, content, now()).apply(setup)
        messages += m; touchChat(userId, clinicId)
        return m
    }

    fun messageJson(m: Msg): JsonObject {
        val gone = m.deletedAt != null
        return obj(
            "id" to m.id.toString(), "senderType" to m.sender, "contentTypeCode" to m.type, "content" to if (gone) "" else m.content,
            "createdAt" to ts(m.createdAt), "createdDay" to fmt(m.createdAt, "yyyy年M月d日（E）"), "createdTime" to fmt(m.createdAt, "HH:mm"),
            "deleted" to gone, "reservation" to m.reservationId?.let { obj("id" to it) }, "announcement" to m.announcement,
            "videoChat" to m.videoChatId?.let { obj("id" to it) }, "payment" to m.paymentId?.let { obj("id" to it) },
            "prescriptionPharmacy" to m.pharmacy, "kakariPharmacyId" to null, "openMobileApp" to null,
        )
    }

    /** Messages after [afterId], oldest first, at most [limit]; the newest delivered id counts as read. */
    fun messagesAfter(u: User, clinicId: String, afterId: String?, limit: Int): List<JsonObject> {
        val after = afterId?.toLongOrNull() ?: 0
        val page = messages.filter { it.userId == u.id && it.clinicId == clinicId && it.id > after }.sortedBy { it.id }.take(limit)
        page.lastOrNull()?.let { last -> u.lastSeen[clinicId] = maxOf(u.lastSeen[clinicId] ?: 0, last.id) }
        return page.map(::messageJson)
    }

    fun fileUrl(fileId: String) = "$baseUrl/files/$fileId"
    fun saveFile(name: String, contentType: String, bytes: ByteArray) = StoredFile(nextId(), name, contentType, bytes).also { files[it.id] = it }

    // ---- pharmacies ----

    fun pharmacy(slug: String) = pharmacies.firstOrNull { it.str("slug") == slug && it.bool("partner") } ?: notFound("薬局")

    private val dayNames = listOf("monday" to "月", "tuesday" to "火", "wednesday" to "水", "thursday" to "木", "friday" to "金", "saturday" to "土", "sunday" to "日", "holiday" to "祝")
    private fun hoursText(ph: JsonObject, key: String) =
        ph.o("hours")?.objs(key)?.joinToString("、") { "${hm(it.text("startsAt"))}〜${hm(it.text("endsAt"))}" }?.ifEmpty { null }

    private fun hm(t: String) = LocalTime.parse(t).let { "${it.hour}:%02d".format(it.minute) }

    fun openingTimes(ph: JsonObject) = dayNames.map { (k, name) ->
        obj("dayName" to name, "displayOpeningHour" to (hoursText(ph, k) ?: "定休日"),
            "colorCodeType" to when (k) { "saturday" -> "BLUE"; "sunday", "holiday" -> "RED"; else -> "NORMAL" })
    }

    private fun pharmacyBase(ph: JsonObject) = obj(
        "name" to listOfNotNull(ph.str("name"), ph.str("branchName")).joinToString(" "), "address" to ph.str("address"),
        "openPharmacyRemark" to ph.str("remark"), "todayOpeningTime" to hoursText(ph, dayKey(today())), "openingTimes" to openingTimes(ph),
        "tel" to ph.str("tel"), "latitude" to ph.str("latitude"), "longitude" to ph.str("longitude"),
        "supportElectronicPrescription" to ph.bool("electronicPrescription"),
    )

    fun distance(ph: JsonObject, lat: Double, lng: Double): Double {
        val r = Math::toRadians
        val a = sin((r(ph.dbl("latitude")) - r(lat)) / 2).pow(2) + cos(r(lat)) * cos(r(ph.dbl("latitude"))) * sin((r(ph.dbl("longitude")) - r(lng)) / 2).pow(2)
        return 2 * 6_371_000 * asin(sqrt(a))
    }

    fun searchJson(ph: JsonObject, lat: Double, lng: Double) = JsonObject(pharmacyBase(ph) + obj(
        "pharmacySlug" to (if (ph.bool("partner")) ph.str("slug") else null), "scuelPharmacySlug" to ph.str("scuelSlug"),
        "distance" to distance(ph, lat, lng), "enableYakubato" to ph.bool("yakubato"),
    ))

    fun connectedJson(ph: JsonObject) = JsonObject(pharmacyBase(ph) + obj(
        "pharmacySlug" to ph.str("slug"), "todayOpeningTime" to (hoursText(ph, dayKey(today())) ?: "定休日"),
        "companyYakubatoContractActive" to ph.bool("yakubato"), "enableOfflineMedicationGuidance" to ph.bool("offlineGuidance"),
        "blocked" to false, "cancelled" to false,
    ))

    /** Today and the next two days, each with the accept-time bands (seed `acceptTimes`) the pharmacy is open in. */
    fun acceptableDates(ph: JsonObject) = (0L..2L).map { today().plusDays(it) }.map { d ->
        val open = ph.o("hours")?.objs(dayKey(d)) ?: emptyList()
        obj("date" to d.toString(), "preferredAcceptTimes" to bands.filter { b ->
            val from = LocalTime.parse(b.text("from")); val until = LocalTime.parse(b.text("until"))
            open.any { LocalTime.parse(it.text("startsAt")).isBefore(until) && LocalTime.parse(it.text("endsAt")).isAfter(from) } &&
                d.atTime(until).atZone(ZONE).toInstant().isAfter(now().plus(Duration.ofMinutes(30)))
        }.map { it.text("code") })
    }

    fun acceptTimeText(code: String) = bands.firstOrNull { it.str("code") == code }?.str("label") ?: code

    fun prescriptionOf(u: User, slug: String) = prescriptions[slug]?.takeIf { it.userId == u.id } ?: notFound("処方せん")

    // ---- announcements ----

    fun published() = announcements.filter { !it.publishedAt.isAfter(now()) }.sortedByDescending { it.publishedAt }

    // ---- what the clinic or pharmacy side does (called by tests; no app endpoint does these) ----

    @Synchronized fun clinicMessage(userId: String, clinicId: String, text: String) = post(userId, clinicId, "Clinic", "0", text)

    @Synchronized fun clinicFile(userId: String, clinicId: String, name: String, bytes: ByteArray, pdf: Boolean = true): Msg {
        val f = saveFile(name, if (pdf) "application/pdf" else "image/jpeg", bytes)
        return post(userId, clinicId, "Clinic", if (pdf) "2" else "1", name) { fileId = f.id }
    }

    @Synchronized fun publishAnnouncement(clinicId: String?, title: String, content: String, url: String? = null): Ann {
        val a = Ann(nextId(), clinicId, title, content, now(), url).also { announcements += it }
        if (clinicId != null) users.values.filter { clinicId in it.favourites }.forEach {
            post(it.id, clinicId, "Clinic", "4", title) { announcement = obj("id" to a.id, "title" to title, "url" to (url ?: "")) }
        }
        return a
    }

    /** Charges a reservation: a payment, its receipt (a PDF file) and the two chat messages. */
    @Synchronized fun charge(reservationId: String, items: List<Pair<String, Int>>): Payment {
        val r = reservations[reservationId] ?: notFound("予約")
        val f = saveFile("receipt_${r.id}.pdf", "application/pdf", minimalPdf("Receipt ${r.id}: ${items.sumOf { it.second }} JPY"))
        val receiptId = nextId().also { receipts[it] = "領収書・診療明細書.pdf" to f.id }
        val p = Payment(nextId(), r.userId, r.id, r.clinicId, now(), items, listOf(receiptId to "領収書・診療明細書"))
        payments[p.id] = p; r.paymentId = p.id
        post(r.userId, r.clinicId, "Clinic", "6", "お支払いが完了しました（${yen(items.sumOf { it.second })}）") { paymentId = p.id; this.reservationId = r.id }
        post(r.userId, r.clinicId, "Clinic", "7", "領収書・診療明細書") { fileId = f.id; this.reservationId = r.id; paymentId = p.id }
        return p
    }

    @Synchronized fun requestInsuranceCard(reservationId: String) = reservations[reservationId]!!.let {
        post(it.userId, it.clinicId, "Clinic", "8", "保険証の画像をアップロードしてください") { this.reservationId = it.id }
    }

    @Synchronized fun requestPrescriptionPharmacy(reservationId: String) = reservations[reservationId]!!.let {
        post(it.userId, it.clinicId, "Clinic", "9", "処方せんを送る薬局を選んでください") { this.reservationId = it.id }
    }

    /** The pharmacy moves a prescription on (a PrescriptionHistoryStatusEnum name) and tells the patient. */
    @Synchronized fun updatePrescription(slug: String, status: String, content: String): PharmacyMsg {
        val p = prescriptions[slug] ?: notFound("処方せん")
        p.status = status
        return PharmacyMsg(nextId(), p.userId, p.pharmacySlug, "処方せんの状況が更新されました", content, now(), slug).also { pharmacyMessages += it }
    }

    fun minimalPdf(text: String): ByteArray {
        val stream = "BT /F1 12 Tf 40 800 Td (${text.filter { it.code < 128 }}) Tj ET"
        val objs = listOf("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
            "<</Length ${stream.length}>>stream\n$stream\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>")
        val sb = StringBuilder("%PDF-1.4\n"); val offsets = mutableListOf<Int>()
        objs.forEachIndexed { i, o -> offsets += sb.length; sb.append("${i + 1} 0 obj\n$o\nendobj\n") }
        val xref = sb.length
        sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n"); offsets.forEach { sb.append("%010d 00000 n \n".format(it)) }
        sb.append("trailer\n<</Size ${objs.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray()
    }
}
