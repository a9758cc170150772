/*
 * Binds a menu screen with an action button and two cards to a DetailViewModel, where each of the
 * three click targets calls one view model method. No observables are registered, so the views are
 * set up once, on a full invalidation. Each click reads the view model that is current at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewBinder;
import app.clinic.register.DetailViewModel;
import app.click.ClickHandler;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

public class MenuBinding extends AppBarDetailBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts emptyMap = null;



  /**
   * The app bar, toolbar and scroll view are found by id at indices 4, 5 and 6 and passed to the
   * parent.
   */
  private static final SparseIntArray idMap = new SparseIntArray();
  static
  {
    idMap.put(ViewIds.app_bar, 4);
    idMap.put(ViewIds.toolbar, 5);
    idMap.put(ViewIds.scroll_view, 6);
  }

  /**
   * Bits: 0x1 new view model, 0x2 full invalidation. The constructor's invalidateAll replaces the
   * initial -1 with 0x2.
   */
  private long dirtyFlags = -1L;

  private final CoordinatorLayout coordinatorLayout;

  private final AppCompatButton actionButton;

  private final CustomCardView firstCard;

  private final CustomCardView secondCard;

  private final View.OnClickListener secondCardClickListener;

  private final View.OnClickListener actionClickListener;

  private final View.OnClickListener firstCardClickListener;

  public MenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, emptyMap, idMap));
  }

  private MenuBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view, Object[] bindings) {
    // 0 observable fields, which matches the empty switch in onFieldChange.
    super(bindingComponent, view, 0, (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
    this.actionButton.setTag(null);
    this.firstCard = (jp.sytatro.kakari_clinic.view.cardView.CustomCardView) bindings[2];
    this.firstCard.setTag(null);
    this.secondCard = (jp.sytatro.kakari_clinic.view.cardView.CustomCardView) bindings[3];
    this.secondCard.setTag(null);
    setRootTag(view);
    // Callback numbers pick the case in onClick: 1 action button, 2 first card, 3 second card.
    this.secondCardClickListener = new ClickHandler(this, 3);
    this.actionClickListener = new ClickHandler(this, 1);
    this.firstCardClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field ids exist, so every notification returns false and triggers no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setViewModel((DetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(DetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // executeBindings never tests bit 0x1, so a new view model changes no view. Only onClick
      // reads the view model.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlag = 0;
    synchronized(this) {
      dirtyFlag = dirtyFlags;
      dirtyFlags = 0;
    }
    // Everything here is fixed, so it runs only on a full invalidation: three click listeners and
    // the underlined label text taken from a string resource.
    if ((dirtyFlag & 0x2L) != 0) {

      this.actionButton.setOnClickListener(this.actionClickListener);
      TextViewBinder.setUnderlinedText(this.actionButton, this.actionButton.getResources().getString(StringIds.action_button_label));
      this.firstCard.setOnClickListener(this.firstCardClickListener);
      this.secondCard.setOnClickListener(this.secondCardClickListener);
    }
  }

  // callback or listener implementations
  @Override
  public final void onClick(int _internalCallbackNum, View view) {
    // localize variables for thread safety
    // viewModel != null
    boolean aboutRegisterRegisterDetailDetailViewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean registerDetailDetailViewModelJavaLangObjectNull = false;
    // viewModel
    DetailViewModel viewModel = this.viewModel;



    // The view model is read into a local variable before the switch, so it cannot become null
    // between the check and the call. A click made while no view model is set does nothing.
    switch(_internalCallbackNum) {
      case 1: {
        // viewModel != null
        registerDetailDetailViewModelJavaLangObjectNull = (viewModel) != (null);
        if (registerDetailDetailViewModelJavaLangObjectNull) {



          viewModel.onActionButtonClick();
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onFirstCardClick();
        }
        break;
      }
      case 3: {
        // viewModel != null
        aboutRegisterRegisterDetailDetailViewModelJavaLangObjectNull = (viewModel) != (null);
        if (aboutRegisterRegisterDetailDetailViewModelJavaLangObjectNull) {



          viewModel.onSecondCardClick();
        }
        break;
      }
    }
  }
}
