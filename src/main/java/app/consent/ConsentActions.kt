/*
 * Maps three consent buttons onto one consumer callback, each passing a ConsentChoice value; the
 * receiver tells the buttons apart only by that value.
 */
package app.consent

import callbacks.Consumer

import app.consent.ConsentActions.ConsentChoice

/**
 * Actions for the consent choice
 */
class ConsentActions(
    private val consumer: Consumer<
            ConsentChoice?>
) {
    fun agree() {
        consumer.accept(ConsentChoice.AGREE)
    }

    fun disagree() {
        consumer.accept(ConsentChoice.DISAGREE)
    }

    fun openLink() {
        consumer.accept(ConsentChoice.LINK)
    }

    enum class ConsentChoice {
        LINK, AGREE, DISAGREE
    }
}
