/*
 * A binding creates one ClickHandler per clickable view, holding the shared listener and that
 * view's source id. onClick hands both to the top of the listener's default-method chain. The
 * chain runs from _internalCallbackOnClick down to onClickCallback. An override at any step ends
 * the chain there unless that override calls the next step itself.
 */
package callback;

import android.view.View;

/**
 * The click callback the data-binding compiler writes for the app: forwards a view's click to its
 * binding with the id of the listener that fired. The bindings implement the callback under one of
 * several names; each name passes the call on to the next, so the one a binding implements gets it.
 */
public class ClickHandler implements View.OnClickListener {
    final Listener mListener;
    /**
     * Passed with every click, so one listener serving several views can tell which view fired.
     */
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        /**
         * Top of the chain; overriding it cuts off every later step.
         */
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }

        default void onClick(int sourceId, View callbackArg_0) {
            handleClick(sourceId, callbackArg_0);
        }

        default void handleClick(int sourceId, View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }

        default void onCallbackClick(int sourceId, View callbackArg_0) {
            handleCallback(sourceId, callbackArg_0);
        }

        default void handleCallback(int sourceId, View callbackArg_0) {
            onClickInternal(sourceId, callbackArg_0);
        }

        default void onClickInternal(int sourceId, View callbackArg_0) {
            onClickCallback(sourceId, callbackArg_0);
        }

        /**
         * End of the chain: a click that reaches this method without an override does nothing.
         */
        default void onClickCallback(int sourceId, View callbackArg_0) {
        }
    }
}
