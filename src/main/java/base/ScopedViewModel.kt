package base

import app.base.ui.BaseViewModel

/** A [BaseViewModel] whose one-shot events carry its own [Signal]. */
open class ScopedViewModel : BaseViewModel() {
    /** An event without data. */
    object Signal
}
