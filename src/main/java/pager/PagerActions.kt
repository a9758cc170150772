/*
 * Keeps the tutorial's page index in a LiveData that starts at 0 and replays to every observer,
 * and sends finishing as a one-shot signal. Next and back move the index by one.
 */
package pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/**
 * The prescription-send tutorial pager: which page is shown, and the page buttons. "Back" and
 * "Next" show on the first pages and "Start" on the last (MainPagerBinding); back and "Back" on the
 * first page close the tutorial.
 */
class PagerActions : BaseViewModel() {

    /** The page shown; the pager, the page marks and the TalkBack buttons all follow it. */
    val pageEvent = PageLiveData()

    /**
     * The same LiveData as pageEvent, exposed read-only to the views.
     */
    val selectedTab: LiveData<Int> get() = pageEvent

    private val finishSource = SingleLiveEvent<Signal>()
    val finishEvent: LiveData<Signal> = finishSource

    fun onNext() {
        pageEvent.emit(pageEvent.value!! + 1)
    }

    fun onPrevious() {
        val page = pageEvent.value!!
        // Example: on page 2, back shows page 1; on page 0 it finishes instead.
        if (page == 0) {
            finishSource.value = Signal
        } else {
            pageEvent.emit(page - 1)
        }
    }

    fun onBackPressed() = onPrevious()

    /** "Start" on the last page ends the tutorial. */
    fun onFirstTab() {
        finishSource.value = Signal
    }

    /** A page number every observer sees, unlike a SingleLiveEvent. */
    class PageLiveData : MutableLiveData<Int>(0) {
        fun emit(page: Int) {
            value = page
        }
    }
}
