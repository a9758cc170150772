/*
 * Turns failures from coroutines launched with coroutineContext or workContext into UI reactions,
 * with both contexts sharing one ErrorHandler. The handler maps each ApiException subtype to a
 * ViewEvent sent on the EventBusHolder bus, or fills the observable errors map through
 * handleErrors, and then clears loading and cancels the failed context. Lifecycle callbacks keep
 * the resumed and loading flags. handleErrors only publishes between onResume and onPause, so the
 * view model must be registered as a lifecycle observer. Screens subscribe to the single-shot
 * events, navigation and accessibilityFocusEvent streams.
 */
package app.base.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import androidx.test.espresso.idling.CountingIdlingResource
import app.firebase.FirebaseManager
import data.SingleLiveEvent
import event.EventBusHolder
import event.ViewEvent
import jp.sytatro.kakari_clinic.BaseApplication
import jp.sytatro.kakari_clinic.model.base.ApiException
import jp.sytatro.kakari_clinic.rest.base.Errors
import jp.sytatro.kakari_clinic.rest.base.toServerResponseErrorEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 共通の機能を持ったViewModel
 * 必要な機能を必要に応じて継承して使ってください
 * 原則すべての振る舞い制御をそれぞれのViewModel側に寄せ画面遷移やダイアログの表示などは LiveData などのデータストリームを購読する形ですべきです
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    object Signal

    object Event

    /**
     * Counting Idling Resourceを取得する
     */
    fun getIdlingResource(): CountingIdlingResource? = null

    /**
     * Changed only through setLoading, so each real change emits exactly one LoadingEvent.
     */
    private var loading = false

    /**
     * True between onResume and onPause; handleErrors drops incoming errors outside that window.
     */
    private var resumed = false

    protected val mutableEvents = SingleLiveEvent<Signal>()

    val events: LiveData<Signal>
        get() = mutableEvents

    protected val mutableNavigation = SingleLiveEvent<Signal>()

    open val navigation: LiveData<Signal>
        get() = mutableNavigation

    protected val mutableAccessibilityFocusEvent = SingleLiveEvent<Signal>()

    val accessibilityFocusEvent: LiveData<Signal>
        get() = mutableAccessibilityFocusEvent

    /**
     * Keyed by field name; an ObservableArrayMap lets bound views refresh on the clear and putAll
     * in handleErrors.
     */
    @JvmField
    protected val errors: ObservableMap<String, List<String>> = ObservableArrayMap()

    val busy = ObservableBoolean(false)

    fun getErrors() = errors

    val errors3 get() = errors

    val isLoading get() = loading
    val isResumed get() = resumed

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // For bad-request and server errors whose errors payload is null, nothing is emitted,
            // but loading is still reset below.
            when (exception) {
                is ApiException.BadRequestException -> exception.errors?.let { error ->
                    handleErrors(error)
                }
                is ApiException.ServerException -> exception.errors?.let { error ->
                    handleErrors(error)
                }
                is ApiException.ForbiddenException -> {
                    emitEvent(ViewEvent.ForbiddenAccountEvent)
                }
                is ApiException.OnLoadingException -> {
                    // 二重起動時の例外は何もしない
                }
                is ApiException.TimeoutException -> {
                    // The finish flag falls back to false when the exception carries no errors.
                    emitEvent(ViewEvent.ConnectivityRequest(exception.errors?.finish ?: false))
                }
                is ApiException.UndefinedException -> {
                    emitEvent(exception.errors.toServerResponseErrorEvent())
                }
                is ApiException.ServerMaintenanceException -> {
                    emitEvent(ViewEvent.MaintenanceEvent)
                }
                is ApiException.RequireUpVersionException -> {
                    emitEvent(ViewEvent.AppUpdateEvent)
                }
                else -> {
                    FirebaseManager().recordException(exception)
                    emitEvent(ViewEvent.ServerErrorEvent(null, false))
                }
            }
            // Runs for every branch, so a failed request never leaves the loading state on; cancel
            // stops the Job held in the failed coroutine's context.
            setLoading(false)
            context.cancel()
        }
    }

    /**
     * 概ねメインスレッドで呼ばれるので変更はメインスレッドですべき
     */
    protected val exceptionHandler: CoroutineExceptionHandler = ErrorHandler()

    /**
     * emitEvent also launches with this context, so bus emissions run on Main and their failures
     * reach the same handler.
     */
    open val coroutineContext: CoroutineContext = Dispatchers.Main + exceptionHandler

    fun launchContext() = coroutineContext

    val launchContext get() = coroutineContext

    /** For work off the main thread; errors still go to the same handler. */
    fun workContext(): CoroutineContext = Dispatchers.IO + exceptionHandler

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
    }

    /**
     * The map is cleared first, so old messages disappear even when the screen is not resumed. For
     * example, {"base": [...]} with busy false gives one server-response event and an empty map,
     * while {"email": [...]} fills the map and triggers scroll and focus. An empty map only
     * clears.
     */
    fun handleErrors(error: Errors) {
        errors.clear()
        if (!resumed) return

        if (error.errors.isNotEmpty()) {
            // A "base" key becomes one server-response event unless busy.k() is true. Otherwise
            // all field errors are stored, the view scrolls to top and accessibilityFocusEvent gets Signal.
            if (error.errors.containsKey("base") && !busy.get()) {
                emitEvent(error.toServerResponseErrorEvent())
            } else {
                errors.putAll(error.errors)
                emitEvent(ViewEvent.ScrollToTopEvent)
                mutableAccessibilityFocusEvent.call(Signal)
            }
        }
    }

    open fun toggleLoading() = setLoading(!loading)

    fun setLoading(boolean: Boolean) {
        // Repeated calls with the same value emit nothing, e.g. setLoading(false) twice sends one
        // event.
        if (loading == boolean) return
        loading = boolean
        emitEvent(ViewEvent.LoadingEvent(loading))
    }

    private fun emitEvent(event: ViewEvent) {
        // Launching in viewModelScope lets emit suspend and stops pending emissions once the view
        // model is cleared.
        viewModelScope.launch(coroutineContext) {
            EventBusHolder.get().emit(event)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        // Leaving the screen always ends loading, emitting an event only if it was on.
        setLoading(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun hideKeyboard() {
        // Uses the application's current activity; when nothing has focus the keyboard is left
        // alone.
        val view: View? = BaseApplication.currentActivity.currentFocus
        if (view != null) {
            val imm = BaseApplication.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
