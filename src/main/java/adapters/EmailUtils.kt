/*
 * Normalizes and validates typed email addresses. Before accepting one, it checks the domain
 * against a resource list and asks the user by dialog on a match. The object and the top-level
 * forwarders reach the same extensions.
 */
package adapters

import app.base.ui.BaseActivity
import app.callbacks.Consumer
import app.dialogs.AlertDialogHelper
import app.resources2.ResourceIdsB
import app.resources2.ResourceIdsD
import com.ibm.icu.text.Transliterator

fun BaseActivity.checkAllowedDomain(email: String, consumer: Consumer<Boolean>) {
    // With no "@", indexOf gives -1, so the whole text is treated as the domain. The check is
    // endsWith, so a listed "example.com" also matches "sub.example.com".
    val emailDomain = email.substring(email.indexOf("@") + 1)
    val emailDomains = resources.getStringArray(ResourceIdsB.emailDomains)
    for (domain in emailDomains) {
        if (emailDomain.endsWith(domain)) {
            // On the first match, only the dialog calls the consumer: true from the positive
            // button, false from the negative.
            AlertDialogHelper.show(
                supportFragmentManager,
                "",
                this.getString(ResourceIdsD.emailNotAllowedMessage),
                false,
                this.getString(ResourceIdsD.positiveLabel),
                { consumer.accept(true) },
                this.getString(ResourceIdsD.negativeLabel),
                { consumer.accept(false) },
                null
            )
            return
        }
    }

    consumer.accept(true)
}

fun String.normalizeEmail(): String {
    // Converts full-width characters to half-width, for example "ａｂｃ" to "abc", and then removes
    // spaces.
    return Transliterator.getInstance("Fullwidth-Halfwidth").transliterate(this)
        .replace(" ", "")
}

/**
 * メールアドレスのバリデーション
 */
fun String.isValidEmail(): Boolean {
    // 255文字以下かつ半角文字のみかつ@を含む
    if (length > 255) return false
    // The class [!-~] covers printable ASCII from '!' to '~', so spaces, non-ASCII text and the
    // empty string all fail.
    if (!this.matches("^[!-~]+$".toRegex())) return false
    if (!this.contains("@")) return false
    return true
}

fun BaseActivity.checkMailDomain(email: String, consumer: Consumer<Boolean>) = checkAllowedDomain(email, consumer)

object EmailUtils {
    fun normalize(email: String) = email.normalizeEmail()

    fun normalizeEmail(email: String) = email.normalizeEmail()

    fun checkMailDomain(activity: BaseActivity, email: String, consumer: Consumer<Boolean>) =
        activity.checkAllowedDomain(email, consumer)

    fun checkCarrierMailDomain(activity: BaseActivity, email: String, consumer: Consumer<Boolean>) =
        activity.checkAllowedDomain(email, consumer)
}

/** The address as the forms send it (normalizeEmail). */
fun String.normalize(): String = normalizeEmail()

/** The address as the forms send it (normalizeEmail). */
fun formatEmail(email: String): String = email.normalizeEmail()
