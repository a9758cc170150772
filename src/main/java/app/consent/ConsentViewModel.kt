/*
 * Holds a consent screen's optional title and subtitle for binding and reports the answer through
 * one consumer: true for accept, false for decline.
 */
package app.consent

import callbacks.Consumer

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * View Model for consent
 */
class ConsentViewModel(
    private val title: String?,
    private val subtitle: String?,
    private val consumer: Consumer<
            Boolean?>
) {
    private val progress: ObservableList<Any> = ObservableArrayList()

    /**
     * Computed once at construction; null and empty strings both count as empty.
     */
    private val titleEmpty = title.isNullOrEmpty()

    private val subtitleEmpty = subtitle.isNullOrEmpty()

    fun getTitle(): String? {
        return title
    }

    fun getSubtitle(): String? {
        return subtitle
    }

    val isTitleEmpty: Boolean
        get() = titleEmpty

    val isSubtitleEmpty: Boolean
        get() = subtitleEmpty

    fun accept() {
        consumer.accept(true)
    }

    fun decline() {
        consumer.accept(false)
    }
}
