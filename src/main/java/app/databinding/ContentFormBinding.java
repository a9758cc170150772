/*
 * Binds a one-field form to an AppBarViewModel. The form has an edit text for the title, a card
 * and the edit text that both show input errors, a submit button, and two included layouts for an
 * error-message list and a menu header. The title LiveData, the errors map and the submit-enabled
 * LiveData are registered as local fields 0 to 2, and their changes set dirty bits that limit each
 * pass to the views affected. Edits flow back through textWatcher into the title LiveData, and the
 * submit button calls onSubmitClick. The two included bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import adapters.ViewBinder;
import app.link.AppBarViewModel;
import app.cards.CardBindingAdapter;
import app.click.ClickHandler;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.text.TextBindingAdapter;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

public class ContentFormBinding extends AppBarLinkBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts includedMap;

  private static final SparseIntArray idMap;

  static
  {
    // In the eleven-slot binding array, index 1 contains include_error_messages, whose binding
    // lands at index 6. Index 2 contains include_my_menu_header, whose binding lands at index 7.
    includedMap  = new ViewDataBinding.IncludedLayouts(11);
    includedMap.setIncludes(1, new String[]{"include_error_messages"}, new int[]{6}, new int[]{LayoutIds.include_error_messages});
    includedMap.setIncludes(2, new String[]{"include_my_menu_header"}, new int[]{7}, new int[]{LayoutIds.include_my_menu_header});
    // Views with no binding expressions are found by id: the app bar at 8, the toolbar at 9 and
    // the scroll view at 10. The constructor passes these three to the parent.
    idMap  = new SparseIntArray();
    idMap.put(ViewIds.app_bar, 8);
    idMap.put(ViewIds.toolbar, 9);
    idMap.put(ViewIds.scroll_view, 10);
  }

  /**
   * Bits: 0x1 title LiveData, 0x2 errors map, 0x4 submit-enabled LiveData, 0x8 new view model,
   * 0x10 full invalidation.
   */
  private long dirtyFlags = -1L;

  private final CoordinatorLayout coordinatorLayout;

  private final LinearLayout linearLayout;

  private final MapTextBinding errorMessages;

  private final FrameLayout frameLayout;

  private final TitleIconBinding menuHeader;

  private final CustomCardView cardView;

  private final EditText editText;

  private final AppCompatButton submitButton;

  private final View.OnClickListener clickListener;

  // Pushes the edited text back into the view model (two-way binding).
  private InverseBindingListener textWatcher =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          // Runs on each text edit and writes the current text into the title LiveData. Nothing is
          // written when the view model or its title is null. When the write is observed as field
          // 0, it leads to a pass that sets the same text back through TextBindingAdapter.setText.
          String textValue = TextBindingAdapter.getText(editText);

          AppBarViewModel viewModel = ContentFormBinding.this.viewModel;

          if (viewModel != null) {
            androidx.lifecycle.MutableLiveData titleValue = viewModel.getTitle();

            if (titleValue != null) {
              titleValue.setValue(textValue);
            }
          }
        }
      };

  public ContentFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedMap, idMap));
  }

  private ContentFormBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view, Object[] bindings) {
    // 3 is the number of observable fields, ids 0 to 2. Indices 8, 10 and 9 are the app bar,
    // scroll view and toolbar found through idMap.
    super(bindingComponent, view, 3, (com.google.android.material.appbar.AppBarLayout) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.linearLayout = (android.widget.LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    this.errorMessages = (app.databinding.MapTextBinding) bindings[6];
    // The included binding becomes a child of this one, so its rebinds are driven from this
    // binding.
    setContainedBinding(this.errorMessages);
    this.frameLayout = (android.widget.FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    this.menuHeader = (app.databinding.TitleIconBinding) bindings[7];
    setContainedBinding(this.menuHeader);
    this.cardView = (jp.sytatro.kakari_clinic.view.cardView.CustomCardView) bindings[3];
    this.cardView.setTag(null);
    this.editText = (android.widget.EditText) bindings[4];
    this.editText.setTag(null);
    this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
    this.submitButton.setTag(null);
    setRootTag(view);
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full invalidation also invalidates both included bindings, so they redraw in the same
      // pass.
      dirtyFlags = 0x10L;
    }
    this.errorMessages.invalidateAll();
    this.menuHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts as pending here.
    if (errorMessages.hasPendingBindings()) {
      return true;
    }
    if (menuHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeItemsMap((androidx.databinding.ObservableMap) object, fieldId);
      case 2 :
        return onChangeEnabledLiveData((androidx.lifecycle.MediatorLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData TitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemsMap(androidx.databinding.ObservableMap ItemsMap, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEnabledLiveData(androidx.lifecycle.MediatorLiveData EnabledLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is forwarded to the included bindings. LiveData fields registered through
    // updateLiveDataRegistration are observed only once a lifecycle owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    this.errorMessages.setLifecycleOwner(lifecycleOwner);
    this.menuHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setViewModel((AppBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(AppBarViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is part of every section mask, so a new view model rereads and re-registers all
      // three sources.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlag = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during the pass
      // schedules another pass.
      dirtyFlag = dirtyFlags;
      dirtyFlags = 0;
    }
    java.lang.String viewModelOTitleGetValue = null;
    androidx.databinding.ObservableMap viewModelZMap = null;
    java.lang.String menuHeaderTitle = null;
    List cardViewErrors = null;
    boolean viewModelPEnabled = false;
    List editTextErrors = null;
    AppBarViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData viewModelOTitle = null;
    androidx.lifecycle.LiveData viewModelPEnabledLiveData = null;

    if ((dirtyFlag & 0x1fL) != 0) {



      // 0x19 is full invalidation, new view model, or title changed. Each of the other two sources
      // uses the same pattern with its own low bit.
      if ((dirtyFlag & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.getTitle()
          viewModelOTitle = viewModel.getTitle();
        }
        updateLiveDataRegistration(0, viewModelOTitle);


        if (viewModelOTitle != null) {
          // read viewModel.getTitle().getValue()
          viewModelOTitleGetValue = (java.lang.String) viewModelOTitle.getValue();
        }
      }
      if ((dirtyFlag & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.getErrors()
          viewModelZMap = viewModel.getErrors();
        }
        updateRegistration(1, viewModelZMap);


        // Both lookups use the same key string from resources, so the card and the edit text
        // receive the same list. A missing key, or no map at all, gives them null.
        if (viewModelZMap != null) {
          // read viewModel.getErrors().get(input_error_key)
          cardViewErrors = (List) viewModelZMap.get(cardView.getResources().getString(StringIds.input_error_key));
          // read viewModel.getErrors().get(input_error_key)
          editTextErrors = (List) viewModelZMap.get(editText.getResources().getString(StringIds.input_error_key));
        }
      }
      // safeUnbox turns a null value, or a missing LiveData, into false, so the submit button
      // stays disabled until the LiveData holds true.
      if ((dirtyFlag & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.getSubmitEnabled()
          viewModelPEnabledLiveData = viewModel.getSubmitEnabled();
        }
        updateLiveDataRegistration(2, viewModelPEnabledLiveData);


        // read viewModel.getSubmitEnabled().getValue().booleanValue()
        viewModelPEnabled = ViewDataBinding.safeUnbox(viewModelPEnabledLiveData != null ? (java.lang.Boolean) viewModelPEnabledLiveData.getValue() : null);
      }
    }
    // The header title is fetched only on a full invalidation, because it depends on nothing in
    // the view model.
    if ((dirtyFlag & 0x10L) != 0) {


      // read emailHeaderTitle: the header of the e-mail address field
      menuHeaderTitle = getRoot().getResources().getString(StringIds.emailHeaderTitle);
    }
    // The error-message layout receives the whole map, while the card and the edit text get only
    // the list stored under the input key.
    if ((dirtyFlag & 0x1aL) != 0) {

      this.errorMessages.setMap(viewModelZMap);
      CardBindingAdapter.setMessages(this.cardView, cardViewErrors);
      ViewBinder.setDescriptionFromList(this.editText, null, editTextErrors);
    }
    // The header title, the text watcher and the submit click listener never change, so they are
    // applied only when bit 0x10 is set.
    if ((dirtyFlag & 0x10L) != 0) {

      this.menuHeader.setTitle(menuHeaderTitle);
      TextBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
      ViewBinder.setClickListenerWithTracking(this.submitButton, this.clickListener, null, null, null, null);
    }
    if ((dirtyFlag & 0x19L) != 0) {

      TextBindingAdapter.setText(this.editText, viewModelOTitleGetValue);
    }
    if ((dirtyFlag & 0x1cL) != 0) {

      this.submitButton.setEnabled(viewModelPEnabled);
    }
    // The included bindings run their pending work at the end of every pass, after setMap and
    // setTitle have handed them their new values.
    ViewDataBinding.executeBindingsOn(this.errorMessages);
    ViewDataBinding.executeBindingsOn(this.menuHeader);
  }

  // callback or listener implementations
  @Override
  public final void onClick(int _internalCallbackNum, View view) {
    // localize variables for thread safety
    AppBarViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // There is only one callback number, so no switch is needed. A click made while no view model
    // is set is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onSubmitClick();
    }
  }
}
