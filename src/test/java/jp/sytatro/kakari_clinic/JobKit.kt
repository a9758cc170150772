package jp.sytatro.kakari_clinic

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apistub.Reservation
import app.clinic.ui.AppointmentTimeItem
import app.repository.AccountRepository
import app.repository.ClinicRepository
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Instant
import javax.inject.Provider
import jp.sytatro.kakari_clinic.rest.dto.request.AccountsParam
import jp.sytatro.kakari_clinic.rest.dto.request.BackupsParam
import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * For the job tests: an account made through the app's own sign-up calls (so the tokens are stored
 * as the app stores them), and tapping what a person sees.
 */
object JobKit {
    fun <T> singleton(field: String): T {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        val f = component.javaClass.getDeclaredField(field).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (f.get(component) as Provider<T>).get()
    }

    private val clinics get() = singleton<ClinicRepository>("clinicRepositoryProvider")

    /** A guest account with one patient and the seed clinic 101. */
    fun signUp(clinicId: String? = "101") = runBlocking {
        clinics.login(AccountsParam(clinicId, "山田", "太郎", "ヤマダ", "タロウ", 1, "1990-01-01", "09012345678"))
    }

    /** A guest account backed up with e-mail and password, its mailed link opened. */
    fun signUpActivated(run: AppRun, email: String = "taro@example.com", password: String = "Passw0rd!") {
        signUp()
        runBlocking { clinics.requestBackup(BackupsParam(email, password)) }
        run.server.store.activate(run.server.mails.last().code!!)
    }

    /** Taps the view showing [text] (or its nearest clickable parent). */
    fun click(root: View, text: String) {
        var v: View? = find(root, text) ?: error("no \"$text\" on screen")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** The text fields under [v], in layout order. */
    fun edits(v: View): List<EditText> = views(v).filterIsInstance<EditText>()

    /** [v] and every view under it, in layout order. */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Stores reservation [id] of the account's patient at clinic 101 (room 201, category 301) at
     * [start] on the API stand-in; [call] gives it the video call v-1.
     */
    fun reserve(run: AppRun, id: String, start: Instant, telemedicine: Boolean, call: Boolean = false): Reservation {
        val s = run.server.store
        return Reservation(id, s.users.keys.last(), "101", "201", "301", null, s.patients.keys.last(), start, "09012345678", "", telemedicine).also {
            s.reservations[id] = it
            if (call) { it.videoChatId = "v-1"; s.videoChats["v-1"] = id to "session-1" }
        }
    }

    /** Signs up, opens the home and taps [label] there; returns the screen that tap asks for. */
    fun fromHome(run: AppRun, label: String): Intent {
        signUp()
        TopActivity.start(run.app)
        val top = run.start(run.nextStarted()!!, 4)
        click(top.window.decorView, label)
        run.advance(3)
        return run.nextStarted()!!
    }

    /** Opens, from [from], the first clinic's 内科外来 category screen as a person does. */
    fun categoryScreen(run: AppRun, from: Activity): Activity {
        val data = runBlocking { singleton<AccountRepository>("accountRepositoryProvider").syncAccount() }
        ConsultationRoomActivity.start(from, data.favoriteClinics.first(), data.patients.first())
        val room = run.start(run.nextStarted()!!)
        click(room.window.decorView, "内科外来")
        run.advance(3)
        return run.start(run.nextStarted()!!)
    }

    /** Opens, from [from], the first clinic's 内科外来, 再診 slot screen as a person does. */
    fun slotScreen(run: AppRun, from: Activity): Activity {
        val category = categoryScreen(run, from)
        click(category.window.decorView, "再診")
        run.advance(3)
        return run.start(run.nextStarted()!!)
    }

    /**
     * Books from [from] as a person does: on the [slotScreen], day by day for a week, the slot
     * [pick] chooses, and confirms; returns that slot.
     */
    fun book(run: AppRun, from: Activity, pick: (List<AppointmentTimeItem>) -> AppointmentTimeItem?): AppointmentTimeItem {
        val grid = slotScreen(run, from)
        var picked: AppointmentTimeItem? = null
        for (day in 0..7) {
            val cells = views(grid.window.decorView).filterIsInstance<GridView>().firstOrNull { g -> g.adapter?.let { it.count > 0 && it.getItem(0) is AppointmentTimeItem } == true }
            val items = cells?.let { g -> (0 until g.adapter.count).map { g.adapter.getItem(it) as AppointmentTimeItem } }.orEmpty()
            picked = pick(items)
            if (picked != null) { items.indexOfFirst { it === picked }.let { cells!!.performItemClick(null, it, it.toLong()) }; break }
            click(grid.window.decorView, "次の日")
            run.advance(2)
        }
        run.advance(1)
        click(grid.window.decorView, "予約内容を確認する")
        run.advance(3)
        val confirm = run.start(run.nextStarted()!!)
        click(confirm.window.decorView, "この内容で予約する")
        run.advance(4)
        return picked!!
    }

    /** Taps ビデオ通話を開始する on [screen], confirms, and goes on off Wi-Fi when asked. */
    fun startVideoCall(run: AppRun, screen: Activity) {
        click(screen.window.decorView, "ビデオ通話を開始する")
        run.advance(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.advance(1)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick() // off Wi-Fi
        run.advance(1)
    }

    fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
