/*
 * Holds one public, non-final static int, layoutId, which callers may reassign.
 */
package app.cardscan;

public abstract class LayoutResourceIds {

    public static int layoutId = 2131558697;
}
