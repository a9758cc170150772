// Stand-in for the app's backend (tests and local runs only): an HTTP server on 127.0.0.1 that
// answers the 72 REST services of app.patient.api from an in-memory Store. It routes on method and
// path only; the app reaches it for all nine hosts through the system property `api.server`.
package apistub

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.text.Charsets.UTF_8

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) { val text get() = String(bytes, UTF_8) }
class Raw(val status: Int, val contentType: String, val bytes: ByteArray)

class Call(val method: String, val query: Map<String, String>, val headers: Headers, val body: ByteArray, val params: Map<String, String>) {
    lateinit var user: User
    val json: JsonObject by lazy {
        if (body.isEmpty()) JsonObject(emptyMap())
        else try { Json.parseToJsonElement(String(body, UTF_8)).jsonObject } catch (_: Exception) { fail(400, "リクエストの形式が正しくありません") }
    }
    val parts: List<Part> by lazy { parseMultipart(headers.getFirst("Content-Type") ?: "", body) }
    fun arg(name: String) = params.getValue(name)
    fun part(name: String) = parts.firstOrNull { it.name == name }?.text
    val auth: String? get() = headers.getFirst("Authorization")
}

private class Route(val method: String, pattern: String, val noAuth: Boolean, val handler: Call.() -> Any?) {
    val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex("^" + pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) } + "$")
}

private const val JSON_TYPE = "application/json; charset=utf-8"
private const val P = "/patients/api/mobile/v1"   // patient API (six hosts)
private const val R = "/pharmacy/mobile"          // pharmacy hosts
private const val M = "/app/mobile/pharmacy/messages"

class ApiServer(seedFile: String = "stubs/seed.json") {
    val store = Store(File(seedFile).readText())
    /** Every API call answers 503 (maintenance) while set. */
    var maintenance = false
    /** Every API call answers 499 (forced update) while set. */
    var requireUpdate = false
    var port = 0; private set
    /** Calls being answered now, and when the last answer went out (for tests waiting on the app). */
    @Volatile var busy = 0; private set
    @Volatile var lastAnswer = 0L; private set
    val baseUrl get() = "http://127.0.0.1:$port"
    /** The mail the stand-in "sent" (one-time codes, confirmation and reset links), oldest first. */
    val mails get() = store.mails

    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    private val routes = mutableListOf<Route>()

    fun start(port: Int = 0): Int {
        pool = Executors.newCachedThreadPool { Thread(it, "api-stub").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            executor = pool
            start()
        }
        this.port = server!!.address.port
        store.baseUrl = baseUrl
        return this.port
    }

    fun stop() {
        server?.stop(0); server = null
        pool?.shutdownNow(); pool = null
    }

    private fun get(path: String, noAuth: Boolean = false, h: Call.() -> Any?) { routes += Route("GET", path, noAuth, h) }
    private fun post(path: String, noAuth: Boolean = false, h: Call.() -> Any?) { routes += Route("POST", path, noAuth, h) }
    private fun put(path: String, h: Call.() -> Any?) { routes += Route("PUT", path, false, h) }
    private fun patch(path: String, h: Call.() -> Any?) { routes += Route("PATCH", path, false, h) }
    private fun delete(path: String, h: Call.() -> Any?) { routes += Route("DELETE", path, false, h) }

    // The routing table. Literal paths come before the patterns they would also match.
    init {
        val s = store
        // --- app state, sign-up, login ---
        get("$P/service", noAuth = true) { null }
        get("$P/clinics/announcements") {
            obj("clinicAnnouncements" to s.published().filter { it.clinicId != null && it.clinicId in user.favourites }.map {
                obj("id" to it.id, "clinicName" to s.clinic(it.clinicId!!).str("name"), "title" to it.title, "content" to it.content,
                    "read" to (it.id in user.read), "publishedAt" to ts(it.publishedAt))
            })
        }
        get("$P/clinics/{code}", noAuth = true) {
            val c = s.clinics.values.firstOrNull { "c-" + it.str("code") == arg("code") } ?: notFound("クリニック")
            obj("id" to c.id, "name" to c.str("name"), "code" to c.str("code"))
        }
        post("$P/users/confirm", noAuth = true) { checkAccount(json); null }
        post("$P/users", noAuth = true) {
            checkAccount(json)
            val u = User(s.nextId(), s.now()).also { s.users[it.id] = it }
            Patient(s.nextId(), u.id, personParam(json, 0), s.now()).also { s.patients[it.id] = it }
            s.findClinic(json.str("clinicId")?.ifBlank { null })?.let { s.addFavourite(u, it.id) }
            s.accountsJson(u, s.newSession(u))
        }
        post("$P/user/auth/password", noAuth = true) {
            val email = json.text("email"); val pw = json.str("password")
            validate { check(email.isNotEmpty(), "email", "メールアドレスを入力してください"); check(!pw.isNullOrEmpty(), "password", "パスワードを入力してください") }
            val u = s.userByEmail(email)
            if (u == null || u.password != pw) {
                if (s.users.values.any { it.pendingEmail.equals(email, true) && it.password == pw }) fail(422, "メールアドレスの確認が済んでいません。届いたメールのリンクを開いてください。")
                fail(422, "メールアドレスまたはパスワードが正しくありません。")
            }
            if (u.suspended) fail(403, "このアカウントは利用が停止されています。")
            obj("tfaToken" to s.newTfa(u).token)
        }
        post("$P/user/auth/onetime_pass_code", noAuth = true) {
            val t = s.tfa(json.text("tfaToken"))
            if (s.now().isAfter(t.expires) || t.attempts >= 5) fail(422, "認証コードの有効期限が切れました。認証コードを再送信してください。")
            if (t.code != json.text("otpCode")) { t.attempts++; fail(422, "認証コードが正しくありません。") }
            s.dropTfa(t)
            val u = s.users[t.userId] ?: notFound("アカウント")
            s.accountsJson(u, s.newSession(u))
        }
        post("$P/user/auth/two_factor_authentications/{tfaToken}/resend_onetime_pass_code", noAuth = true) {
            val t = s.tfa(arg("tfaToken"))
            s.sendOtp(t, (s.users[t.userId] ?: notFound("アカウント")).email!!); null
        }
        post("$P/refresh", noAuth = true) { s.refresh(json.text("refreshToken")).let { obj("accessToken" to it.access, "refreshToken" to it.refresh) } }
        post("$P/user/password_reset", noAuth = true) {
            val email = json.text("email")
            validate { check(isEmail(email), "email", "メールアドレスを正しく入力してください") }
            s.userByEmail(email)?.let(s::sendPasswordReset); null
        }
        post("$P/user/backups") {
            if (user.activation == "ACTIVATED") fail(422, "メールアドレスとパスワードは登録済みです。")
            val email = json.text("email"); val pw = json.text("password")
            validate { emailChecks(email, user); check(isPassword(pw), "password", "半角英字と数字を含む8文字以上で入力してください") }
            user.pendingEmail = email; user.password = pw; user.activation = "PENDING"
            s.sendActivation(user); null
        }
        post("$P/user/backups/resend") {
            if (user.pendingEmail == null) fail(422, "確認待ちのメールアドレスがありません。")
            json.str("email")?.trim()?.takeIf { it.isNotEmpty() && it != user.pendingEmail }?.let { e ->
                validate { emailChecks(e, user) }; user.pendingEmail = e
            }
            s.sendActivation(user); null
        }
        // --- home, clinics, patients ---
        get("$P/top") {
            obj("favoriteClinics" to s.favouritesJson(user), "patients" to s.userPatients(user).map(s::patientJson), "deviceId" to user.deviceId,
                "isDisplayMypageMedicalInterviewSection" to user.favourites.keys.any { s.clinic(it).bool("publishedMedicalInterviewSheetExists") })
        }
        get("$P/new_arrivals") {
            val pub = s.published(); val mine = s.pharmacyMessages.filter { it.userId == user.id }
            obj("hasUnreadClinicAnnouncement" to pub.any { it.clinicId != null && it.clinicId in user.favourites && it.id !in user.read },
                "hasUnreadAdminAnnouncement" to pub.any { it.clinicId == null && it.id !in user.read },
                "isPharmacyMessageExist" to mine.isNotEmpty(), "hasUnreadPharmacyMessage" to mine.any { !it.read })
        }
        put("$P/user/fcm_connection") {
            val t = json.text("fcmToken")
            validate(400) { check(t.isNotEmpty(), "fcmToken", "トークンがありません") }
            user.fcmToken = t; null
        }
        get("$P/clinics/{clinicId}/consultation_days") {
            val c = s.clinic(arg("clinicId"))
            fun day(key: String) = obj("rooms" to c.objs("rooms").map { r ->
                val times = r.o("hours")?.objs(key) ?: emptyList()
                obj("memo" to r.str("memo"), "roomName" to r.str("name"), "closed" to times.isEmpty(),
                    "specialClosingDays" to r.strs("specialClosingDays").filter { !LocalDate.parse(it).isBefore(s.today()) },
                    "consultationDayTimes" to times.map { obj("name" to it.str("name"), "startsAt" to it.str("startsAt"), "endsAt" to it.str("endsAt")) })
            })
            JsonObject(mapOf("today" to js(s.today().toString())) +
                listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday", "holiday").associateWith { day(it) })
        }
        get("$P/clinics/{clinicId}/promotion_pages") { obj("pages" to (s.clinic(arg("clinicId"))["promotionPages"] ?: js(emptyList<Any>()))) }
        get("$P/clinics/{clinicId}/access") {
            val c = s.clinic(arg("clinicId"))
            obj("postalCode" to c.str("postalCode"), "fullAddress" to c.str("fullAddress"), "tel" to c.str("tel"),
                "latitude" to c.dbl("latitude"), "longitude" to c.dbl("longitude"), "hpUrl" to c.str("hpUrl"))
        }
        get("$P/clinics/{clinicId}/announcements") {
            val c = s.clinic(arg("clinicId")); val until = parseInstant(query["until"])
            obj("clinicAnnouncements" to s.published().filter { it.clinicId == c.id && (until == null || !it.publishedAt.isAfter(until)) }.map {
                obj("id" to it.id, "title" to it.title, "content" to it.content, "alreadyRead" to (it.id in user.read), "publishedAt" to ts(it.publishedAt), "url" to it.url)
            })
        }
        patch("$P/announcements/{announcementId}/read") {
            user.read += (s.announcements.firstOrNull { it.id == arg("announcementId") } ?: notFound("お知らせ")).id; null
        }
        get("$P/admin/announcements") {
            obj("adminAnnouncements" to s.published().filter { it.clinicId == null }.map {
                obj("id" to it.id, "title" to it.title, "content" to it.content, "read" to (it.id in user.read), "publishedAt" to ts(it.publishedAt))
            })
        }
        get("$P/clinics/{clinicId}/reservation_enabled_setting") {
            val c = s.clinic(arg("clinicId"))
            obj("enableReservation" to c.bool("enableReservation"), "enableTelemedicineReservation" to c.bool("enableTelemedicineReservation"),
                "telemedicineCaution" to c.str("telemedicineCaution"), "creditCardRequired" to c.bool("creditCardRequired"),
                "reservableRoomExists" to c.objs("rooms").any { it.objs("categories").any { cat -> s.reservable(c, cat) } })
        }
        post("$P/favorite_clinics") {
            val c = s.findClinic(json.str("clinicId")) ?: fail(422, "クリニックが見つかりません", "clinicId")
            if (c.id in user.favourites) fail(422, "このクリニックは登録済みです", "clinicId")
            s.addFavourite(user, c.id); s.touchChat(user.id, c.id)
            s.favouriteJson(user, c.id)
        }
        delete("$P/favorite_clinics/{id}") { user.favourites.remove(arg("id")) ?: notFound("クリニック"); null }
        post("$P/patients") {
            checkPatient(json, null)
            s.patientJson(Patient(s.nextId(), user.id, personParam(json, json.int("relationshipCode")), s.now()).also { s.patients[it.id] = it })
        }
        patch("$P/patients/{id}") {
            val p = s.patientOf(user, arg("id"))
            checkPatient(json, p)
            p.param = personParam(json, json.int("relationshipCode")); s.patientJson(p)
        }
        delete("$P/patients/{id}") {
            val p = s.patientOf(user, arg("id"))
            if (p.param.int("relationshipCode") == 0) fail(422, "ご本人の情報は削除できません。")
            if (s.reservations.values.any { it.patientId == p.id && !it.cancelled && it.startsAt.isAfter(s.now()) }) fail(422, "予約中の受診があるため削除できません。")
            s.patients.remove(p.id); null
        }
        // --- booking and reservations ---
        get("$P/clinics/{clinicId}/consultation_rooms") {
            val c = s.clinic(arg("clinicId")); val tele = query["telemedicine"] == "true"
            obj("consultationRooms" to c.objs("rooms").filter { r -> r.objs("categories").any { it.bool("telemedicine") == tele } }
                .map { obj("id" to it.id, "name" to it.str("name")) })
        }
        get("$P/consultation_rooms/{roomId}/consultation_categories") {
            val (_, r) = s.room(arg("roomId")); val tele = query["telemedicine"] == "true"
            obj("description" to (r.str("description") ?: ""), "consultationCategories" to r.objs("categories").filter { it.bool("telemedicine") == tele }
                .map { obj("id" to it.id, "name" to it.str("name"), "caution" to it.str("caution"), "reservationChargeText" to it.str("reservationChargeText")) })
        }
        get("$P/consultation_categories/{categoryId}/doctors") {
            obj("doctors" to s.category(arg("categoryId")).third.strs("doctors").map { obj("id" to it, "name" to s.doctorName(it)) })
        }
        get("$P/consultation_categories/{categoryId}/reservation_daily_capacities") {
            s.dailyCapacities(arg("categoryId"), query["selectedMonth"] ?: "", query["doctorId"] ?: "")
        }
        get("$P/consultation_categories/{categoryId}/reservation_band_capacities") {
            s.bandCapacities(arg("categoryId"), query["targetOn"] ?: "", query["doctorId"] ?: "")
        }
        post("$P/reservations") { createReservation() }
        get("$P/reservations") {
            obj("reservations" to s.reservations.values.filter { it.userId == user.id }.sortedByDescending { it.startsAt }.map(s::reservationJson))
        }
        get("$P/reservations/{reservationId}") { s.reservationJson(s.reservationOf(user, arg("reservationId"))) }
        patch("$P/reservations/{reservationId}/cancel") {
            val r = s.reservationOf(user, arg("reservationId"))
            when (s.changeable(r)) {
                "2" -> fail(422, "この予約はキャンセル済みです。")
                "1" -> fail(422, "キャンセルできる期限を過ぎています。クリニックへお電話ください。")
            }
            r.cancelled = true
            s.post(user.id, r.clinicId, "Clinic", "0", "${fmt(r.startsAt, "M月d日 H:mm")}〜のご予約のキャンセルを承りました。")
            obj("id" to r.id)
        }
        patch("$P/video_chats/{id}") {
            val (rid, session) = s.videoChats[arg("id")] ?: notFound("ビデオ通話")
            val r = s.reservationOf(user, rid)
            if (r.cancelled) fail(422, "この予約はキャンセルされています。")
            if (s.videoExpired(r)) fail(422, "ビデオ通話の有効期限が切れています。")
            obj("token" to "T1==" + s.token(), "sessionId" to session, "inAppReviewAvailable" to s.inAppReviewAvailable(user), "reviewRequestableSeconds" to s.reviewRequestableSeconds)
        }
        post("$P/webview_user_auth/token") { obj("token" to s.token().also { s.issuedTokens[it] = user.id }) }
        put("$P/reservations/{reservationId}/health_insurance_card") {
            val r = s.reservationOf(user, arg("reservationId"))
            if (r.cancelled) fail(422, "この予約はキャンセルされています。")
            val img = parts.firstOrNull { it.name == "image" && it.bytes.isNotEmpty() } ?: fail(422, "保険証の画像を選択してください。")
            val f = s.saveFile(img.filename ?: "card.jpg", img.contentType ?: "image/jpeg", img.bytes)
            val id = r.cardId ?: s.nextId()
            s.cards[id] = r.id to f.id; r.cardId = id; null
        }
        get("$P/health_insurance_cards/{id}") {
            val (rid, fid) = s.cards[arg("id")] ?: notFound("保険証")
            val r = s.reservationOf(user, rid)
            obj("imageUrl" to s.fileUrl(fid), "retakeEnabled" to (!r.cancelled && r.startsAt.isAfter(s.now())))
        }
        get("$P/reservations/{reservationId}/prescription_pharmacies") {
            val r = s.reservationOf(user, arg("reservationId")); val c = s.clinic(r.clinicId)
            val near = s.pharmacies.filter { it.bool("partner") }.sortedBy { s.distance(it, c.dbl("latitude"), c.dbl("longitude")) }.take(5)
                .map { obj("id" to it.str("slug"), "name" to fullName(it), "tel" to it.str("tel"), "address" to it.str("address")) }
            val own = s.customPharmacies.filter { it.value.first == user.id }
                .map { (id, v) -> obj("id" to id, "name" to v.second.str("name"), "tel" to v.second.str("tel"), "address" to "") }
            obj("pharmacies" to near + own)
        }
        post("$P/reservations/{reservationId}/prescription_pharmacies") {
            val r = s.reservationOf(user, arg("reservationId"))
            val name = json.text("name"); val tel = listOf("tel1", "tel2", "tel3").map { json.text(it) }
            validate(400) {
                check(name.isNotEmpty(), "name", "薬局名を入力してください")
                check(tel.all { it.all(Char::isDigit) } && isTel(tel.joinToString("")), "tel", "電話番号を正しく入力してください")
            }
            val ph = obj("name" to name, "tel" to tel.joinToString("-"), "address" to null)
            s.customPharmacies[s.nextId()] = user.id to ph
            setPharmacy(r, ph)
        }
        put("$P/reservations/{reservationId}/prescription_pharmacies/{prescriptionPharmacyId}") {
            val r = s.reservationOf(user, arg("reservationId")); val id = arg("prescriptionPharmacyId")
            val ph = s.pharmacies.firstOrNull { it.bool("partner") && it.str("slug") == id }
                ?.let { obj("name" to fullName(it), "tel" to it.str("tel"), "address" to it.str("address")) }
                ?: s.customPharmacies[id]?.takeIf { it.first == user.id }?.second ?: fail(400, "薬局が見つかりません。")
            setPharmacy(r, ph)
        }
        // --- chat, files ---
        get("$P/clinics/{clinicId}/chat") {
            val c = s.clinic(arg("clinicId")); val since = parseInstant(query["lastUpdatedAt"])
            obj("enableChat" to c.bool("enableChat", true), "clinicOpen" to s.clinicOpen(c),
                "deletedMessageIds" to s.messages.filter { m -> m.userId == user.id && m.clinicId == c.id && m.deletedAt?.let { since == null || it.isAfter(since) } == true }
                    .map { it.id.toString() },
                "updatedAt" to ts(s.chatUpdatedAt(user.id, c.id)))
        }
        get("$P/clinics/{clinicId}/messages") {
            val c = s.clinic(arg("clinicId"))
            obj("messages" to s.messagesAfter(user, c.id, query["lastMessageId"], 30))
        }
        post("$P/clinics/{clinicId}/messages") {
            val c = s.clinic(arg("clinicId"))
            if (c.id !in user.favourites) fail(422, "このクリニックは登録されていません。")
            if (!c.bool("enableChat", true)) fail(422, "このクリニックではメッセージを受け付けていません。")
            when (part("contentTypeCode")) {
                "0" -> {
                    val text = part("content")?.trim() ?: ""
                    validate { check(text.isNotEmpty(), "content", "メッセージを入力してください"); check(text.length <= 2000, "content", "2000文字以内で入力してください") }
                    s.post(user.id, c.id, "User", "0", text)
                }
                "1" -> {
                    val f = parts.firstOrNull { it.name == "file" && it.bytes.isNotEmpty() } ?: fail(422, "画像を選択してください。")
                    val stored = s.saveFile(f.filename ?: "image.jpg", f.contentType ?: "image/jpeg", f.bytes)
                    s.post(user.id, c.id, "User", "1", "") { fileId = stored.id }
                }
                else -> fail(422, "この種類のメッセージは送信できません。")
            }
            obj("messages" to s.messagesAfter(user, c.id, part("lastMessageId"), Int.MAX_VALUE))
        }
        delete("$P/messages/{id}") {
            val m = s.messages.firstOrNull { it.id.toString() == arg("id") && it.userId == user.id } ?: notFound("メッセージ")
            if (m.sender != "User") fail(422, "クリニックからのメッセージは削除できません。")
            if (m.deletedAt == null) { m.deletedAt = s.now(); s.touchChat(user.id, m.clinicId) }
            null
        }
        post("$P/clinics/{clinicId}/messages/file_urls") {
            val ids = json.strs("messageIds"); val clinicId = arg("clinicId")
            obj("files" to s.messages.filter { it.userId == user.id && it.clinicId == clinicId && it.id.toString() in ids && it.fileId != null && it.deletedAt == null }
                .map { obj("messageId" to it.id.toString(), "url" to s.fileUrl(it.fileId!!)) })
        }
        get("/files/{id}", noAuth = true) { s.files[arg("id")]?.let { Raw(200, it.contentType, it.bytes) } ?: notFound("ファイル") }
        post("$P/clinics/{clinicId}/kakari_connection_tokens") {
            s.clinic(arg("clinicId")); val ph = json.text("kakariPharmacyId")
            validate(400) { check(ph.isNotEmpty(), "kakariPharmacyId", "薬局を指定してください") }
            obj("token" to s.token().also { s.issuedTokens[it] = user.id })
        }
        // --- prescriptions to pharmacies, pharmacy search ---
        get("$R/connected_pharmacies") {
            val slugs = s.prescriptions.values.filter { it.userId == user.id }.map { it.pharmacySlug }.toSet()
            obj("pharmacies" to s.pharmacies.filter { it.str("slug") in slugs }.map(s::connectedJson))
        }
        get("$R/pharmacies") {
            val lat = query["latitude"]?.toDoubleOrNull(); val lng = query["longitude"]?.toDoubleOrNull()
            if (lat == null || lng == null) fail(400, "位置情報が正しくありません。")
            val onlyYakubato = query["filtering_pharmacies"] == "only_yakubato_member"
            obj("pharmacies" to s.pharmacies.filter { !onlyYakubato || it.bool("yakubato") }.map { it to s.distance(it, lat, lng) }
                .filter { it.second <= 30_000 }.sortedBy { it.second }.take(50).map { s.searchJson(it.first, lat, lng) })
        }
        post("$R/pharmacies/referral_requests") {
            val slug = json.text("scuelPharmacySlug")
            if (s.pharmacies.none { it.str("scuelSlug") == slug }) fail(422, "薬局が見つかりません。")
            user.referrals += slug; null
        }
        // Google's Places API (New), which the Places SDK stand-in asks: places whose name or address holds the input.
        post("/v1/places:autocomplete", noAuth = true) {
            val input = json.text("input")
            // Google's autocomplete ranks its predictions and needs an API key. This route checks
            // no key, applies no ranking or limit, and matches by a case-sensitive substring test.
            // An empty input gives an empty suggestion list.
            obj("suggestions" to s.places.filter { input.isNotEmpty() && (input in it.text("name") || input in it.text("address")) }.map {
                obj("placePrediction" to obj("placeId" to it.str("id"), "structuredFormat" to obj("mainText" to obj("text" to it.str("name")), "secondaryText" to obj("text" to it.str("address")))))
            })
        }
        get("/v1/places/{placeId}", noAuth = true) {
            // Google's Place Details needs an API key and a field mask, and returns only the
            // fields the mask names. This route reads neither header and always answers with just
            // the id and the location.
            val p = s.places.firstOrNull { it.str("id") == arg("placeId") } ?: notFound("場所")
            obj("id" to p.str("id"), "location" to obj("latitude" to p.dbl("latitude"), "longitude" to p.dbl("longitude")))
        }
        get("$R/prescriptions/pharmacies/{pharmacySlug}") {
            val ph = s.pharmacy(arg("pharmacySlug"))
            obj("name" to ph.str("name"), "branchName" to (ph.str("branchName") ?: ""), "acceptableDates" to s.acceptableDates(ph))
        }
        post("$R/prescriptions") { sendPrescription() }
        get("$R/prescriptions") {
            val pid = query["kfcPatientSlug"]
            obj("prescriptions" to s.prescriptions.values.filter { it.userId == user.id && (pid.isNullOrEmpty() || it.patients.any { p -> p.first == pid }) }
                .sortedByDescending { it.sentAt }.map { obj("prescriptionSlug" to it.slug, "pharmacyName" to fullName(s.pharmacy(it.pharmacySlug)), "sentAt" to ts(it.sentAt)) })
        }
        get("$R/prescriptions/{prescriptionSlug}") {
            val rx = s.prescriptionOf(user, arg("prescriptionSlug")); val ph = s.pharmacy(rx.pharmacySlug)
            obj("pharmacy" to obj("name" to fullName(ph), "tel" to ph.str("tel"), "latitude" to ph.str("latitude"), "longitude" to ph.str("longitude")),
                "status" to rx.status, "sentAt" to ts(rx.sentAt), "preferredAcceptOn" to rx.acceptOn, "preferredAcceptTimeText" to s.acceptTimeText(rx.acceptTime),
                "preferGenericMedicine" to rx.generic, "comment" to rx.comment, "tel" to rx.tel,
                "patients" to rx.patients.mapIndexed { i, (pid, w, _) ->
                    obj("patientName" to (s.patients[pid]?.let { "${it.param.text("lastName")} ${it.param.text("firstName")}" } ?: ""), "imagePageUrl" to "$R/prescriptions/${rx.slug}/patients/$i/images", "weight" to w)
                },
                "currentTime" to tsSeconds(s.now()), "displayPrescriptionStatusToPatient" to ph.bool("yakubato"))
        }
        get("$R/prescriptions/{prescriptionSlug}/patients/{index}/images", noAuth = true) {
            val rx = s.prescriptions[arg("prescriptionSlug")] ?: notFound("処方せん")
            val ids = rx.patients.getOrNull(arg("index").toIntOrNull() ?: -1)?.third ?: notFound("画像")
            html(ids.joinToString("") { "<img src=\"${s.fileUrl(it)}\" style=\"width:100%\">" })
        }
        // --- announcements and pharmacy messages ---
        get(M) { obj("pharmacyMessages" to s.pharmacyMessages.filter { it.userId == user.id }.sortedByDescending { it.sentAt }.map { pharmacyMessageJson(it) }) }
        get("$M/{messageSlug}") { pharmacyMessageJson(pharmacyMessage()) }
        put("$M/{messageSlug}/read") { pharmacyMessage().read = true; null }
        // --- my page, account, card, payments ---
        get("$P/user") { obj("email" to (user.email ?: user.pendingEmail), "activationState" to user.activation, "creditCard" to user.card) }
        delete("$P/user") { s.deleteUser(user); null }
        patch("$P/user/email") {
            if (user.activation == "NONE") fail(422, "先にメールアドレスとパスワードを登録してください。")
            val email = json.text("email")
            validate { emailChecks(email, user); check(!email.equals(user.email, true), "email", "現在と同じメールアドレスです") }
            user.pendingEmail = email
            if (user.activation != "ACTIVATED") user.activation = "PENDING"
            s.sendActivation(user); null
        }
        patch("$P/user/password") {
            if (user.password == null) fail(422, "パスワードが登録されていません。")
            val pw = json.text("password")
            validate {
                check(isPassword(pw), "password", "半角英字と数字を含む8文字以上で入力してください")
                check(pw == json.str("passwordConfirmation"), "passwordConfirmation", "パスワードが一致しません")
            }
            user.password = pw; null
        }
        delete("$P/user/sessions") { s.endSession(auth); null }
        get("$P/in_app_review") { obj("available" to s.inAppReviewAvailable(user)) }
        post("$P/stripe_setup_intent") { obj("stripeSetupIntentClientSecret" to "seti_${s.token().take(24)}_secret_${s.token().take(24)}") }
        put("$P/user/credit_card") {
            // Stripe's test payment methods: pm_card_visa, pm_card_mastercard, pm_card_amex, pm_card_chargeDeclined;
            // the Stripe stand-in's add the card's expiry (pm_card_visa_exp_1229).
            val pm = json.text("stripePaymentMethodId")
            if (!pm.startsWith("pm_")) fail(422, "カード情報を確認できませんでした。")
            if ("declined" in pm.lowercase()) fail(422, "このカードはご利用いただけません。")
            val (brand, last4) = when { "master" in pm -> 1 to "4444"; "amex" in pm -> 2 to "8431"; else -> 0 to "4242" }
            val exp = Regex("_exp_(\\d\\d)(\\d\\d)$").find(pm)?.destructured?.let { (m, y) -> "$m/$y" } ?: fmt(s.today().plusYears(3), "MM/yy")
            obj("brandCode" to brand, "last4" to last4, "expiredMonth" to exp).also { user.card = it }
        }
        delete("$P/user/credit_card") {
            if (user.card == null) notFound("クレジットカード")
            if (s.reservations.values.any { it.userId == user.id && it.telemedicine && !it.cancelled && it.paymentId == null && !s.videoExpired(it) && s.clinic(it.clinicId).bool("creditCardRequired") })
                fail(422, "お支払い前のオンライン診療の予約があるため削除できません。")
            user.card = null; null
        }
        post("$P/user/credit_card/failure") { user.cardFailures++; null }
        get("$P/payments") {
            obj("paymentsGroupedByYear" to s.payments.values.filter { it.userId == user.id }.sortedByDescending { it.paidAt }
                .groupBy { fmt(it.paidAt, "yyyy年") }.map { (year, ps) ->
                    obj("paymentYear" to year, "payments" to ps.map {
                        obj("id" to it.id, "paymentDate" to fmt(it.paidAt, "M月d日"), "clinicName" to s.clinic(it.clinicId).str("name"), "totalAmount" to yen(it.details.sumOf { d -> d.second }))
                    })
                })
        }
        get("$P/payments/{id}") {
            val p = s.payments[arg("id")]?.takeIf { it.userId == user.id } ?: notFound("お支払い")
            obj("paymentDate" to fmt(p.paidAt, "yyyy年M月d日"), "clinicName" to s.clinic(p.clinicId).str("name"), "reservationId" to p.reservationId,
                "paymentDetails" to p.details.map { obj("name" to it.first, "amount" to yen(it.second)) },
                "paymentReceiptFiles" to p.receipts.map { obj("id" to it.first, "name" to it.second) })
        }
        get("$P/user_payment_receipt_files/{id}") {
            val id = arg("id")
            if (s.payments.values.none { it.userId == user.id && it.receipts.any { r -> r.first == id } }) notFound("明細書")
            val (name, fid) = s.receipts.getValue(id)
            obj("name" to name, "fileUrl" to s.fileUrl(fid))
        }
        // Contact: the form goes to Zendesk; a Zendesk stand-in can post its request here.
        post("/api/v2/requests.json", noAuth = true) {
            val req = json.o("request")
            if (req?.o("comment")?.text("body").isNullOrEmpty()) fail(422, "お問い合わせ内容を入力してください。")
            s.contacts += json
            // Zendesk answers a new request with a much fuller request object and needs
            // credentials or a requester. This route checks only that the comment body is not
            // empty, and its reply holds only id, a fixed status of new, subject and description.
            Raw(201, JSON_TYPE, obj("request" to obj("id" to s.nextId().toLong(), "status" to "new", "subject" to req!!.str("subject"),
                "description" to req.o("comment")?.str("body"))).toString().toByteArray())
        }
        // The questionnaire page the app's WebView opens: it answers through the JS bridge AndroidInterface.
        get("/webview/medical_interview/{clinicId}", noAuth = true) {
            s.clinic(arg("clinicId"))
            val result = if (query["token"] in s.issuedTokens) """{"status":"Success","errorReason":null,"statusCode":null,"errors":null}"""
                else """{"status":"Failure","errorReason":"ApiRequestError","statusCode":401,"errors":null}"""
            html("<form onsubmit='AndroidInterface.onNativeCompletionResult(JSON.stringify($result));return false'>" +
                "<p>本日の症状をお書きください</p><textarea></textarea><button>回答する</button></form>")
        }
        // The links in the mail (opened in a browser, not by the app).
        get("/web/activations/{token}", noAuth = true) { s.activate(arg("token")); html("<p>メールアドレスの登録が完了しました。アプリに戻ってください。</p>") }
        post("/web/password_resets/{token}", noAuth = true) {
            val pw = if (headers.getFirst("Content-Type")?.contains("json") == true) json.str("password") else parseQuery(String(body, UTF_8))["password"]
            s.completePasswordReset(arg("token"), pw ?: "")
            html("<p>パスワードを再設定しました。</p>")
        }
    }

    // ---- handlers too long for the table ----

    private fun Checks.person(j: JsonObject) {
        for ((k, label) in listOf("lastName" to "姓", "firstName" to "名")) {
            check(j.text(k).isNotEmpty(), k, "${label}を入力してください"); check(j.text(k).length <= 30, k, "30文字以内で入力してください")
        }
        for (k in listOf("lastNameKana", "firstNameKana")) check(isKana(j.text(k)), k, "全角カタカナで入力してください")
        check(j.int("sexCode") in 1..2, "sexCode", "性別を選択してください")
        val b = dateOrNull(j.text("birthOn"))
        check(b != null && !b.isAfter(store.today()) && b.year >= 1900, "birthOn", "生年月日を正しく入力してください")
    }

    private fun checkAccount(j: JsonObject) = validate {
        person(j)
        check(isTel(j.text("tel")), "tel", "電話番号を正しく入力してください")
        check(j.text("clinicId").isEmpty() || store.findClinic(j.text("clinicId")) != null, "clinicId", "クリニックが見つかりません")
    }

    private fun Call.checkPatient(j: JsonObject, existing: Patient?) = validate {
        person(j)
        val rel = j.int("relationshipCode", -1)
        check(rel in 0..5, "relationshipCode", "続柄を選択してください")
        check(rel != 0 || store.userPatients(user).none { it.param.int("relationshipCode") == 0 && it !== existing }, "relationshipCode", "ご本人は登録済みです")
        check(existing?.param?.int("relationshipCode") != 0 || rel == 0, "relationshipCode", "ご本人の続柄は変更できません")
        check(j.text("tel").isEmpty() || isTel(j.text("tel")), "tel", "電話番号を正しく入力してください")
    }

    private fun personParam(j: JsonObject, relationship: Int) = obj(
        "lastName" to j.text("lastName"), "firstName" to j.text("firstName"), "lastNameKana" to j.text("lastNameKana"),
        "firstNameKana" to j.text("firstNameKana"), "relationshipCode" to relationship, "sexCode" to j.int("sexCode"),
        "birthOn" to (dateOrNull(j.text("birthOn"))?.toString() ?: j.text("birthOn")), "tel" to j.text("tel").replace("-", "").ifEmpty { null },
    )

    private fun Checks.emailChecks(email: String, u: User) {
        check(isEmail(email), "email", "メールアドレスを正しく入力してください")
        check(!store.emailTaken(email, u), "email", "このメールアドレスは既に使われています")
    }

    private fun Call.createReservation(): JsonElement {
        val s = store
        val body = json.o("reservation") ?: fail(400, "予約内容がありません。")
        val (c, room, cat) = s.category(body.text("consultationCategoryId"))
        val slot = body.text("reservationBandCapacityId").split("~")
        val d = slot.getOrNull(1)?.let(::dateOrNull)
        val t = slot.getOrNull(2)?.let { try { LocalTime.parse(it) } catch (_: Exception) { null } }
        if (slot.size != 4 || slot[0] != cat.id || d == null || t == null || t !in s.slotTimes(room, cat, d)) fail(422, "予約枠を選択し直してください。")
        val patient = s.patients[body.text("patientId")]?.takeIf { it.userId == user.id } ?: fail(422, "受診する方を選択してください", "patientId")
        validate {
            check(isTel(body.text("tel")), "tel", "電話番号を正しく入力してください")
            check(body.text("message").length <= 1000, "message", "1000文字以内で入力してください")
        }
        if (s.cellState(cat.id, d, t, slot[3]) != "POSSIBLE") fail(422, "選択した時間は予約できなくなりました。別の時間を選んでください。")
        if (cat.bool("telemedicine") && c.bool("creditCardRequired") && user.card == null) fail(422, "オンライン診療の予約にはクレジットカードの登録が必要です。")
        val start = d.atTime(t).atZone(ZONE).toInstant()
        val r = Reservation(s.nextId(), user.id, c.id, room.id, cat.id, s.freeDoctor(cat, start, slot[3])!!.ifEmpty { null }, patient.id, start,
            body.text("tel").replace("-", ""), body.text("message"), cat.bool("telemedicine"))
        s.reservations[r.id] = r
        s.addFavourite(user, c.id)
        s.post(user.id, c.id, "Clinic", "3", "ご予約を承りました。\n${fmt(start, "yyyy年M月d日（E） H:mm")}〜 ${room.str("name")}／${cat.str("name")}") { reservationId = r.id }
        if (r.telemedicine) {
            r.videoChatId = s.nextId().also { s.videoChats[it] = r.id to s.token() }
            s.post(user.id, c.id, "Clinic", "5", "オンライン診療室") { videoChatId = r.videoChatId; reservationId = r.id }
        }
        return obj("id" to r.id, "prescriptionPromotion" to (if (!r.telemedicine) obj("notificationEnabled" to (user.fcmToken != null)) else null),
            "clinicId" to c.id, "medicalInterviewExists" to c.bool("publishedMedicalInterviewSheetExists"))
    }

    private fun setPharmacy(r: Reservation, ph: JsonObject): JsonObject {
        if (r.cancelled) fail(400, "この予約はキャンセルされています。")
        r.pharmacy = ph
        store.messages.filter { it.reservationId == r.id && it.type == "9" }.forEach { it.pharmacy = ph }
        store.touchChat(r.userId, r.clinicId)
        return ph
    }

    private fun Call.sendPrescription(): Any? {
        val s = store
        val slug = part("pharmacySlug") ?: ""
        val ph = s.pharmacies.firstOrNull { it.bool("partner") && it.str("slug") == slug }
        val on = part("preferredAcceptOn") ?: ""; val time = part("preferredAcceptTime") ?: ""; val tel = (part("tel") ?: "").replace("-", "")
        val generic = part("preferGenericMedicine") ?: ""
        val genericName = listOf("Yes", "No", "Whichever").firstOrNull { it.equals(generic, true) }
        val indices = parts.mapNotNull { Regex("^patients\\[(\\d+)]").find(it.name)?.groupValues?.get(1)?.toInt() }.distinct().sorted()
        val pts = indices.map { i -> Triple(part("patients[$i][kfcPatientId]") ?: "", part("patients[$i][weight]"), parts.filter { it.name == "patients[$i][images][]" }) }
        validate {
            check(ph != null, "pharmacySlug", "薬局を選択してください")
            check(ph == null || s.acceptableDates(ph).any { it.str("date") == on && time in it.strs("preferredAcceptTimes") }, "preferredAcceptOn", "お受け取り日時を選択し直してください")
            check(genericName != null, "preferGenericMedicine", "ジェネリック医薬品の希望を選択してください")
            check(isTel(tel), "tel", "電話番号を正しく入力してください")
            check((part("comment") ?: "").length <= 500, "comment", "500文字以内で入力してください")
            check(pts.isNotEmpty() && pts.all { s.patients[it.first]?.userId == user.id }, "patients", "処方せんを使う方を選択してください")
            check(pts.all { it.third.isNotEmpty() }, "images", "処方せんの画像を添付してください")
            check(pts.all { p -> p.second == null || p.second!!.toDoubleOrNull()?.let { it > 0 && it < 300 } == true }, "weight", "体重を正しく入力してください")
        }
        val stored = pts.map { (pid, w, imgs) ->
            if (w != null) s.patients.getValue(pid).weight = w
            Triple(pid, w, imgs.map { s.saveFile(it.filename ?: "prescription.jpg", it.contentType ?: "image/jpeg", it.bytes).id })
        }
        val rx = Prescription("rx-" + s.nextId(), user.id, slug, on, time, genericName!!, part("comment") ?: "", tel, stored, s.now())
        s.prescriptions[rx.slug] = rx
        return null
    }

    private fun Call.pharmacyMessage() = store.pharmacyMessages.firstOrNull { it.slug == arg("messageSlug") && it.userId == user.id } ?: notFound("お知らせ")

    private fun pharmacyMessageJson(m: PharmacyMsg): JsonObject {
        val ph = store.pharmacy(m.pharmacySlug)
        return obj("messageSlug" to m.slug, "pharmacyName" to fullName(ph), "tel" to ph.str("tel"), "title" to m.title, "content" to m.content,
            "read" to m.read, "sentAt" to ts(m.sentAt), "prescriptionSlug" to m.prescriptionSlug)
    }

    private fun fullName(ph: JsonObject) = listOfNotNull(ph.str("name"), ph.str("branchName")).joinToString(" ")
    private fun html(body: String) = Raw(200, "text/html; charset=utf-8", "<!doctype html><meta charset=\"utf-8\">$body".toByteArray())

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        synchronized(this) { busy++ }
        try { answer(ex) } finally { synchronized(this) { busy--; lastAnswer = System.currentTimeMillis() } }
    }

    private fun answer(ex: HttpExchange) {
        val result: Any? = try {
            val path = ex.requestURI.rawPath
            val matches = routes.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
            val (route, m) = matches.firstOrNull { it.first.method == ex.requestMethod }
                ?: if (matches.isEmpty()) notFound("API") else fail(405, "このメソッドは使えません。")
            val api = !path.startsWith("/web/") && !path.startsWith("/files/")
            if (api && maintenance) fail(503, "ただいまメンテナンス中です。")
            if (api && requireUpdate) fail(499, "アプリを最新版に更新してください。")
            val call = Call(ex.requestMethod, parseQuery(ex.requestURI.rawQuery), ex.requestHeaders, ex.requestBody.readBytes(),
                route.names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, UTF_8) }).toMap())
            synchronized(store) {
                if (!route.noAuth) call.user = store.authenticate(call.auth)
                route.handler(call)
            }
        } catch (e: ApiError) {
            Raw(e.status, JSON_TYPE, obj("errors" to e.errors).toString().toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            Raw(500, JSON_TYPE, obj("errors" to mapOf("base" to listOf("サーバーでエラーが発生しました。"))).toString().toByteArray())
        }
        val raw = when (result) {
            null, Unit -> null
            is Raw -> result
            else -> Raw(200, JSON_TYPE, js(result).toString().toByteArray())
        }
        if (raw == null) ex.sendResponseHeaders(204, -1)
        else {
            ex.responseHeaders.add("Content-Type", raw.contentType)
            ex.sendResponseHeaders(raw.status, if (raw.bytes.isEmpty()) -1 else raw.bytes.size.toLong())
            if (raw.bytes.isNotEmpty()) ex.responseBody.use { it.write(raw.bytes) }
        }
        ex.close()
    }
}

fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate { kv ->
    val i = kv.indexOf('=')
    URLDecoder.decode(if (i < 0) kv else kv.substring(0, i), UTF_8) to (if (i < 0) "" else URLDecoder.decode(kv.substring(i + 1), UTF_8))
}

/** Splits a multipart/form-data body; the part name and filename come from Content-Disposition. */
fun parseMultipart(contentType: String, body: ByteArray): List<Part> {
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: fail(400, "multipart の形式が正しくありません。")
    val delim = "--$boundary".toByteArray()
    fun indexOf(what: ByteArray, from: Int): Int {
        outer@ for (i in from..body.size - what.size) { for (j in what.indices) if (body[i + j] != what[j]) continue@outer; return i }
        return -1
    }
    val parts = mutableListOf<Part>()
    var pos = indexOf(delim, 0)
    while (pos >= 0) {
        val start = pos + delim.size + 2
        val next = indexOf(delim, start)
        if (next < 0 || start > body.size) break
        val headerEnd = indexOf("\r\n\r\n".toByteArray(), start)
        if (headerEnd < 0 || headerEnd > next) break
        val headers = String(body, start, headerEnd - start, UTF_8)
        parts += Part(
            Regex("[;\\s]name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: "",
            Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1),
            Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(headers)?.groupValues?.get(1)?.trim(),
            body.copyOfRange(headerEnd + 4, next - 2),
        )
        pos = next
    }
    return parts
}

/** Runs the stand-in on its own: `main [seed.json] [port]`; prints the value for `api.server`. */
fun main(args: Array<String>) {
    val server = ApiServer(args.getOrNull(0) ?: "stubs/seed.json")
    val port = server.start(args.getOrNull(1)?.toInt() ?: 0)
    println("api.server=http://127.0.0.1:$port")
    Thread.currentThread().join()
}
