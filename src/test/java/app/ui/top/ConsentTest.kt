/*
 * Opens the top screen twice in one run. The first time the policy dialog must appear and be
 * agreed to; the second time it must not appear again.
 */
package app.ui.top

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialogs.PolicyAgreementDialogFragment
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    /**
     * Looks in the activity's fragments and one level of their children, so dialogs nested deeper
     * are not found.
     */
    private fun dialogs(a: FragmentActivity) =
        a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>()

    @Test
    fun homeAsksForConsentOnceAndKeepsTheAgreement() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!, 4) as FragmentActivity
            val policy = dialogs(top).filterIsInstance<PolicyAgreementDialogFragment>().single()
            // The dialog draws in its own window, so its button is searched for there rather than
            // in the activity's view tree.
            JobKit.click(policy.dialog!!.window!!.decorView, "同意する")
            // Gives the agreement time to be handled and the next dialog time to show.
            run.advance(3)
            // agreeing closes the terms and asks about push notifications
            assertTrue(dialogs(top).map { it.tag } == listOf("AcceptPushNotificationDialog"))
            TopActivity.start(run.app)
            val again = run.start(run.nextStarted()!!, 4) as FragmentActivity
            // The second start reuses the same app process and stored state, so the earlier
            // agreement is seen.
            assertTrue(dialogs(again).none { it is PolicyAgreementDialogFragment })
        }
    }
}
