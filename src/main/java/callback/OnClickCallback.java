/*
 * Adds only a renamed listener type; clicks still run through the superclass's onClick and its
 * default chain.
 */
package callback;

/**
 * The app's click callback (see ClickHandler) under the names the message binding uses: the
 * listener is the nested ClickHandler interface.
 */
public class OnClickCallback extends callback.ClickHandler {
    public OnClickCallback(ClickHandler listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickHandler extends callback.ClickHandler.Listener {
    }
}
