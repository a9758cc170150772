/*
 * Base binding for the button layout used with PhoneInputDialog's fragment, holding five buttons,
 * a divider and a label, plus a presenter that subclasses store through setPresenter. The static
 * inflate methods build it from LayoutIds.buttonGroup; inflate passes DataBindingUtil's default
 * component, and inflateWithComponent takes the component explicitly. Five extra fields are second
 * names for the constructor's buttons, so each pair refers to one and the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialogs.PhoneInputDialog;
import resources.LayoutIds;

public abstract class ButtonGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton buttonOne;

  @NonNull
  public final AppCompatButton buttonTwo;

  @NonNull
  public final AppCompatButton buttonThree;

  @NonNull
  public final AppCompatButton buttonFour;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatButton startActionButton;
  @NonNull
  public final AppCompatButton leftKeyButton;
  @NonNull
  public final AppCompatButton rightKeyButton;
  @NonNull
  public final AppCompatButton endActionButton;
  @NonNull
  public final AppCompatButton zeroButton;
  protected PhoneInputDialog.PhoneInputDialogFragment presenter;

  /**
   * The parameter order differs from the field order: divider and label come before buttonFour, so
   * callers must pass views in exactly this order.
   */
  protected ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatButton actionButton, AppCompatButton buttonOne,
                               AppCompatButton buttonTwo, AppCompatButton buttonThree,
                               View divider, TextView label, AppCompatButton buttonFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.divider = divider;
    this.label = label;
    this.buttonFour = buttonFour;
    // Aliases: startActionButton is actionButton, leftKeyButton is buttonOne, rightKeyButton is
    // buttonTwo, endActionButton is buttonThree and zeroButton is buttonFour. Changing a view
    // through either name affects the same button.
    this.startActionButton = actionButton;
    this.leftKeyButton = buttonOne;
    this.rightKeyButton = buttonTwo;
    this.endActionButton = buttonThree;
    this.zeroButton = buttonFour;
  }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonGroupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent,
                                                        @Nullable Object component) {
    // The cast holds only if the layout inflates to a ButtonGroupBinding subclass. With
    // attachToParent true, the inflated root is added to parent.
    return (ButtonGroupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.buttonGroup, parent,
        attachToParent, component);
  }

  public abstract void setPresenter(@Nullable PhoneInputDialog.PhoneInputDialogFragment presenter);
}
