/*
 * Base binding for a form layout with an app bar, a toolbar, a scroll view, a submit button and
 * seven nested InputFormBinding rows, plus a RegisterAccountViewModel that subclasses store
 * through setViewModel. Each row is a binding of its own, so its views and variables are reached
 * through the row field rather than through this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel;

public abstract class UserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final InputFormBinding rowOne;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final InputFormBinding rowTwo;

  @NonNull
  public final InputFormBinding rowThree;

  @NonNull
  public final InputFormBinding rowFour;

  @NonNull
  public final InputFormBinding rowFive;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final InputFormBinding rowSix;

  @NonNull
  public final InputFormBinding rowSeven;

  @NonNull
  public final Toolbar toolbar;

  protected RegisterAccountViewModel viewModel;

  /**
   * The parameter order is not the field order: submitButton comes second and scrollView sits
   * between rowFive and rowSix, so callers must match this order.
   */
  protected UserRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppBarLayout appBar, InputFormBinding rowOne,
                                AppCompatButton submitButton, InputFormBinding rowTwo,
                                InputFormBinding rowThree, InputFormBinding rowFour,
                                InputFormBinding rowFive, NestedScrollView scrollView,
                                InputFormBinding rowSix, InputFormBinding rowSeven, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rowOne = rowOne;
    this.submitButton = submitButton;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.scrollView = scrollView;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegisterAccountViewModel viewModel);

  /**
   * Returns the stored model as is; it is null until one is assigned.
   */
  @Nullable
  public RegisterAccountViewModel getViewModel() { return viewModel; }
}
