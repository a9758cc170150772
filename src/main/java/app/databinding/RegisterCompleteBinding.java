/*
 * Base binding for the registration-complete screen. It exposes the app bar and toolbar as public
 * fields and holds the activity and a RegisterCompleteModel, leaving setRegisterModel to a
 * concrete subclass such as RegisterCompleteToolbarBinding, which marks its bindings dirty there.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.register.complete.RegisterCompleteActivity;
import registercomplete.RegisterCompleteModel;

public abstract class RegisterCompleteBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    protected RegisterCompleteActivity activity;
    protected RegisterCompleteModel registerModel;
    public final Toolbar toolbar;

    protected RegisterCompleteBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setRegisterModel(RegisterCompleteModel RegisterCompleteModel);

}
