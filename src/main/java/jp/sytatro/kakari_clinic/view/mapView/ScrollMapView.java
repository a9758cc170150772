/*
 * Changes only touch dispatch. A press turns off the parent's right to intercept, and a lift or
 * cancel turns it back on. Every event still reaches MapView unchanged.
 */
package jp.sytatro.kakari_clinic.view.mapView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

/**
 * A map that can sit inside a scrolling parent: while a finger is on the map, the parent does not
 * take the gesture, so the map pans instead of the page scrolling.
 */
public class ScrollMapView extends MapView {

    public ScrollMapView(Context context) {
        super(context);
    }

    public ScrollMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This must happen on the down, before the parent has seen enough movement to
                // claim a scroll. The request is also passed on to each further ancestor.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Moves and extra-finger events change nothing, so the block lasts for the whole
                // gesture.
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
