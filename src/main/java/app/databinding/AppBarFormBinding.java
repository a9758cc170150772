/*
 * Abstract data-binding base for a form screen layout. It holds final references to the app bar, a
 * text input, a submit button, a scroll view and a toolbar, each supplied once through the
 * constructor. The bound AddClinicViewModel is kept in a protected field. A concrete subclass
 * writes that field in its setPresenter implementation, and getPresenter reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import addclinic.AddClinicViewModel;

public abstract class AppBarFormBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final EditText inputText;
    public final AppCompatButton submitButton;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    protected AddClinicViewModel presenter;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
     * subclass may register.
     */
    protected AppBarFormBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, EditText inputText, AppCompatButton submitButton, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.inputText = inputText;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(AddClinicViewModel presenter);

    public AddClinicViewModel getPresenter() { return presenter; }
}
