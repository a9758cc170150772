/*
 * Registers a Mastercard test payment method directly through the repositories, then opens the
 * card info screen with the account's card. The masked number and the brand are checked before the
 * card is deleted. Deletion asks in a dialog whose delete action sits on the negative button.
 * Afterwards the user on the server has no card, a toast reports the deletion and the screen
 * finishes.
 */
package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.info

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.repository.AccountRepository
import app.repository.CreditCardRepository
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My page's card screen shows the registered card's brand and last four digits; deleting it removes it. */
@RunWith(RobolectricTestRunner::class)
class CreditCardInfoTest {
    @Test
    fun showAndDelete() {
        AppRun().use { run ->
            JobKit.signUpActivated(run)
            val user = run.server.store.users.values.last()
            // A card Stripe confirmed (its test payment method for a Mastercard), registered as the card registration test does.
            val account = runBlocking {
                JobKit.singleton<CreditCardRepository>("creditCardRepositoryProvider").registerCreditCard("pm_card_mastercard")
                // runBlocking returns this last expression, so the account read here already
                // includes the card registered on the line above.
                JobKit.singleton<AccountRepository>("accountRepositoryProvider").fetchAccount()
            }
            PaymentMethodCreditInfoActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), account.creditCard!!, "taro@example.com")
            val screen = run.start(run.nextStarted()!!)
            // The masked text ends in the last four digits stored for the registered card.
            assertTrue(run.texts(screen).toString(), "****-****-****-4444" in run.texts(screen) && "Mastercard" in run.texts(screen))

            JobKit.click(screen.window.decorView, "カードを削除する")
            run.advance(1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // 削除する
            run.advance(2)
            // The same user object from the store is read again, so a null card shows the delete
            // request reached the server.
            assertNull(user.card)
            assertEquals("クレジットカードを削除しました", ShadowToast.getTextOfLatestToast())
            assertTrue(screen.isFinishing)
        }
    }
}
