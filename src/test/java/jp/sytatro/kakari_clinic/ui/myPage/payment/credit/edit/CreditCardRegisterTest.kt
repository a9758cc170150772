/*
 * Registers a card from My page's card edit screen in three rounds on one screen. First, an
 * eight-digit number is refused by the app with its VISA length message, and nothing reaches
 * StripeStandIn. Second, a full number is sent, but its SetupIntent comes back unconfirmed, so a
 * failure dialog shows and the user still has no card. Third, after StripeStandIn confirms pending
 * intents, another tap registers the card on the API. A second test taps through the top screen's
 * grid as a guest and checks that the account-required screen, the guest settings and the backup
 * screen open in that order.
 */
package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import apistub.str
import host.StripeStandIn
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum
import jp.sytatro.kakari_clinic.ui.myPage.account.GuestAccountSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.account.PaymentMethodAccountActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.complete.PaymentMethodCreditCompleteActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A card entered on My page's card screen goes to Stripe (its stand-in); unpaid, the app shows
 * its failure; once billing confirms, the card registers on the API; a short number gets the app's message.
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardRegisterTest {
    @Test
    fun registerCard() {
        AppRun().use { run ->
            JobKit.signUpActivated(run)
            val user = run.server.store.users.values.last()
            PaymentMethodCreditEditActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "taro@example.com", CreditCardFromTypeEnum.MY_PAGE)
            val screen = run.start(run.nextStarted()!!) as AppCompatActivity
            val root = screen.window.decorView
            // The first two fields in layout order are the card number and the security code.
            val (number, cvc) = JobKit.edits(root)
            number.setText("42424242")
            cvc.setText("123")
            pickExpiry(run, screen)
            JobKit.click(root, "登録する")
            run.advance(1)
            assertTrue(run.texts(screen).toString(), "VISAのカード番号（16桁）" in run.texts(screen))
            // The length message shows with no confirmation on record, so the app refuses the
            // number before any request is made.
            assertTrue(StripeStandIn.confirmations.isEmpty())

            number.setText("4242424242424242")
            run.advance(1)
            JobKit.click(root, "登録する")
            run.advance(3)
            val failure = ShadowDialog.getLatestDialog()
            assertEquals("カード情報を確認して、もう一度入力してください。", failure.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertEquals(1, StripeStandIn.confirmations.size) // unpaid: the SetupIntent came back unconfirmed
            assertNull(user.card)
            failure.dismiss()
            run.advance(1)

            // Marks the pending SetupIntents as confirmed, so the next tap registers the same
            // card.
            StripeStandIn.confirmSetupIntents()
            JobKit.click(root, "登録する")
            run.advance(3)
            // last4 holds the number's last four digits, which are 4242 for the sixteen-digit
            // number typed above.
            assertEquals("4242", user.card!!.str("last4"))
            assertEquals(PaymentMethodCreditCompleteActivity::class.java.name, run.nextStarted()!!.component!!.className)
        }
    }

    /** A guest (no e-mail yet): My page's card menu goes through the account-required screen to the backup screen. */
    @Test
    fun guestIsSentToBackupFirst() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!)
            // The gridContainer's first child is the GridView. The tap goes to its fourth cell
            // (position 3, id 3), after which the card entry is found on the same top screen.
            val grid = top.findViewById<ViewGroup>(jp.sytatro.kakari_clinic.R.id.gridContainer)!!.getChildAt(0) as GridView
            grid.performItemClick(grid.getChildAt(3), 3, 3)
            run.advance(2)
            JobKit.click(top.window.decorView, "クレジットカード")
            run.advance(2)
            val account = run.start(run.nextStarted()!!)
            assertEquals(PaymentMethodAccountActivity::class.java.name, account.componentName.className)
            JobKit.click(account.window.decorView, "アカウント設定へ進む")
            run.advance(2)
            // The account-required screen finishes as it opens the guest settings.
            assertTrue(account.isFinishing)
            val guest = run.start(run.nextStarted()!!)
            assertEquals(GuestAccountSettingActivity::class.java.name, guest.componentName.className)
            JobKit.click(guest.window.decorView, "アカウントの引き継ぎ")
            run.advance(1)
            assertEquals(BackupActivity::class.java.name, run.nextStarted()!!.component!!.className)
        }
    }

    /**
     * Opens the expiry picker with the first button other than 登録する, changes the year, and
     * confirms with OK. The picker is the newest dialog fragment.
     */
    private fun pickExpiry(run: AppRun, screen: AppCompatActivity) {
        // Button is a TextView subclass, so views lists it. The first{} throws if no other button
        // exists.
        views(screen.window.decorView).first { it is android.widget.Button && it.text.toString() != "登録する" }.performClick()
        run.advance(1)
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val view = picker.dialog!!.window!!.decorView
        // Raises the last picker, the year, by three from its opening value.
        pickers(view).last().let { it.value = it.value + 3 } // the year
        JobKit.click(view, "OK")
        run.advance(1)
    }

    /**
     * Collects number pickers depth-first, so the list follows layout order. A view that is
     * neither a picker nor a group yields an empty list.
     */
    private fun pickers(v: View): List<android.widget.NumberPicker> =
        if (v is android.widget.NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pickers(g.getChildAt(it)) } } ?: emptyList()

    /**
     * Walks the tree the same way for text views, including buttons and editable fields, and does
     * not look inside a text view.
     */
    private fun views(v: View): List<TextView> =
        if (v is TextView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList()

}
