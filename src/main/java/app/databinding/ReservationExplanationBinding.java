/*
 * Abstract data binding base for a screen with an app bar, a toolbar and a scroll view. A subclass
 * passes the three views to the constructor and implements setExplanationViewModel. The getter
 * returns the protected explanationViewModel field, which this class never writes, so it reads
 * null until subclass code assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.ExplanationViewModel;

public abstract class ReservationExplanationBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    protected ExplanationViewModel explanationViewModel;


    protected ReservationExplanationBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setExplanationViewModel(@Nullable ExplanationViewModel ExplanationViewModel);

    // The names the screen reads.
    public ExplanationViewModel getExplanationViewModel() { return explanationViewModel; }

}
