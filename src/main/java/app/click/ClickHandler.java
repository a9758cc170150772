/*
 * Identical to app.callback.ClickHandler: a subclass of callback.ClickHandler that only passes its
 * arguments through, in another package.
 */
package app.click;

/**
 * The app's click callback (see callback.ClickHandler) under the name these bindings import.
 */
public class ClickHandler extends callback.ClickHandler {
    public ClickHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
