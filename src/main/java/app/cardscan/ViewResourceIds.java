/*
 * Same shape as LayoutResourceIds: one non-final static int, viewId.
 */
package app.cardscan;

public abstract class ViewResourceIds {

    public static int viewId = 2131362215;
}
