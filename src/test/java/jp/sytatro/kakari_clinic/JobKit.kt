package jp.sytatro.kakari_clinic

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.repository.ClinicRepository
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import jp.sytatro.kakari_clinic.rest.dto.request.AccountsParam
import jp.sytatro.kakari_clinic.rest.dto.request.BackupsParam
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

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
    fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
