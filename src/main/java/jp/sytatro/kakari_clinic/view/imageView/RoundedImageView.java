/*
 * Turns a fixed dp radius into pixels once per view and hands it to an outline provider. Clipping
 * to that outline rounds everything the image draws, not only its background.
 */
package jp.sytatro.kakari_clinic.view.imageView;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is clipped to rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * The radius in dp: at density 2.0 it becomes 16 px, and at 3.0 it becomes 24 px.
     */
    private static final float CORNER_RADIUS_DP = 8f;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        // Zero means no default style attribute is taken from the theme.
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt when the view's size changes, so the width and height
                // read here are current; a 0×0 view gives an empty outline.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
