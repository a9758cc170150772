/*
 * Abstract data-binding holder for one opening-time row: day, start and end text views laid out
 * against a Barrier and a Guideline, with an OpeningTime as its data. The constructor only stores
 * the views; nothing here assigns openingTime or mOpeningTime, so filling them is up to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import jp.sytatro.kakari_clinic.rest.dto.response.OpeningTime;

public abstract class OpeningTimeBinding extends androidx.databinding.ViewDataBinding {

    public final Barrier timeBarrier;
    public final TextView dayText;
    public final Guideline timeGuideline;
    public final TextView startText;
    public final TextView endText;
    protected OpeningTime openingTime;
    protected OpeningTime mOpeningTime;

    protected OpeningTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier timeBarrier
        , TextView dayText
        , Guideline timeGuideline
        , TextView startText
        , TextView endText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeBarrier = timeBarrier;
        this.dayText = dayText;
        this.timeGuideline = timeGuideline;
        this.startText = startText;
        this.endText = endText;
    }
}
