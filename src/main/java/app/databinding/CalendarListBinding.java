/*
 * Binds a month calendar layout to an AppointmentCalendarViewModel: a day list, a label with
 * today's date, a year-and-month label with previous and next buttons, and clear and apply
 * buttons. Each of the view model's seven observables is registered under a local field id from 0
 * to 6. A change to one of them sets its bit in dirtyFlags, requestRebind schedules
 * executeBindings, and that pass rereads and reapplies only the views whose bits are set. Bit 0x80
 * marks a new view model and bit 0x100 a full invalidation, and either one forces every section to
 * run. Clicks go through ClickHandler objects that call onClick with a number that picks the view
 * model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import java.util.Calendar;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import app.click.ClickHandler;
import app.consent.AppointmentCalendarViewModel;
import app.list.RecyclerViewBinder;
import app.resources2.StringIds;

public class CalendarListBinding extends RecyclerBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts includedMap = null;



  private static final SparseIntArray idMap = null;

  /**
   * Pending-change bits: 0x1 today, 0x2 selected date, 0x4 can-go-previous, 0x8 day list, 0x10
   * current month, 0x20 no-availability, 0x40 can-go-next, 0x80 new view model, 0x100 full
   * invalidation. The field is read and written only while holding the lock on this, and the
   * constructor's invalidateAll replaces the initial -1.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout container;

  private final TextView startLabel;

  private final Button startButton;

  private final TextView endLabel;

  private final Button endButton;

  private final TextView dateLabel;

  private final AppCompatButton clearButton;

  private final AppCompatButton applyButton;

  /**
   * The four listeners are created once in the constructor and attached to their buttons only on a
   * full invalidation.
   */
  private final View.OnClickListener applyClickListener;

  private final View.OnClickListener nextMonthClickListener;

  private final View.OnClickListener dismissClickListener;

  private final View.OnClickListener previousMonthClickListener;

  public CalendarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the inflated tree and fills a nine-slot array by binding index. With no
    // included layouts and no id map, each view is found through its binding tag.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedMap, idMap));
  }

  private CalendarListBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view, Object[] bindings) {
    // 7 is the number of observable fields this binding can register, matching ids 0 to 6 in
    // onFieldChange. Index 6, the day list, is held by the parent as recyclerView.
    super(bindingComponent, view, 7, (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    // Each binding tag is cleared once mapBindings has used it to locate the view.
    this.recyclerView.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.startLabel = (android.widget.TextView) bindings[1];
    this.startLabel.setTag(null);
    this.startButton = (android.widget.Button) bindings[2];
    this.startButton.setTag(null);
    this.endLabel = (android.widget.TextView) bindings[3];
    this.endLabel.setTag(null);
    this.endButton = (android.widget.Button) bindings[4];
    this.endButton.setTag(null);
    this.dateLabel = (android.widget.TextView) bindings[5];
    this.dateLabel.setTag(null);
    this.clearButton = (androidx.appcompat.widget.AppCompatButton) bindings[7];
    this.clearButton.setTag(null);
    this.applyButton = (androidx.appcompat.widget.AppCompatButton) bindings[8];
    this.applyButton.setTag(null);
    // Links the root view to this binding so the binding can later be looked up from the view.
    setRootTag(view);
    // These callback numbers pick the case in onClick: 1 previous month, 2 next month, 3 dismiss,
    // 4 apply.
    this.applyClickListener = new ClickHandler(this, 4);
    this.nextMonthClickListener = new ClickHandler(this, 2);
    this.dismissClickListener = new ClickHandler(this, 3);
    this.previousMonthClickListener = new ClickHandler(this, 1);
    // Sets the full-invalidation bit, so the first pass reads every observable and attaches the
    // click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x100 on its own is enough, because every section mask in executeBindings
      // includes that bit.
      dirtyFlags = 0x100L;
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
    switch (localFieldId) {
      case 0 :
        return onChangeToday((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeSelectedDate((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeCanGoPrevious((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeCalendarDays((androidx.databinding.ObservableList) object, fieldId);
      case 4 :
        return onChangeCurrentMonth((androidx.databinding.ObservableField) object, fieldId);
      case 5 :
        return onChangeNoAvailability((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeCanGoNext((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToday(androidx.databinding.ObservableField Today, int fieldId) {
    // fieldId 0 means the whole observable value changed. Any other property id is ignored and
    // leaves the binding clean. The six handlers below follow the same pattern, each with its own
    // bit.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSelectedDate(androidx.databinding.ObservableField SelectedDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCanGoPrevious(androidx.databinding.ObservableBoolean CanGoPrevious, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCalendarDays(androidx.databinding.ObservableList CalendarDays, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCurrentMonth(androidx.databinding.ObservableField CurrentMonth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNoAvailability(androidx.databinding.ObservableBoolean NoAvailability, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCanGoNext(androidx.databinding.ObservableBoolean CanGoNext, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 16 is the variable id for the view model. Any other id returns false, which tells the caller
    // this layout has no such variable.
    if (16 == variableId) {
      setViewModel((AppointmentCalendarViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(AppointmentCalendarViewModel ViewModel) {
    // The view model is stored before the flag is set, so the pass started by requestRebind sees
    // it. Bit 0x80 is part of every section mask, so all seven observables are read again and
    // registered again.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlag = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives during the pass
      // sets fresh bits and schedules another pass, so it is not lost.
      dirtyFlag = dirtyFlags;
      dirtyFlags = 0;
    }
    Calendar viewModelTodayGet = null;
    Calendar viewModelCurrentMonthGet = null;
    androidx.databinding.ObservableList viewModelMCalendarDays = null;
    int viewModelNoAvailabilityRField1 = 0;
    int viewModelNoAvailabilityRField2 = 0;
    java.lang.String startLabelDateFormat = null;
    AppointmentCalendarViewModel viewModel = this.viewModel;
    boolean viewModelNoAvailabilityGetValue = false;
    androidx.databinding.ObservableField viewModelToday = null;
    androidx.databinding.ObservableBoolean viewModelCanGoPrevious = null;
    boolean viewModelCanGoPrevious__Boolean_Get = false;
    androidx.databinding.ObservableField oSelectedDate = null;
    androidx.databinding.ObservableBoolean viewModelCanGoNext = null;
    boolean viewModelCanGoNext__Boolean_Get = false;
    boolean oSelectedDateJavaLangObjectNull = false;
    androidx.databinding.ObservableBoolean viewModelNoAvailabilityGet = null;
    androidx.databinding.ObservableField oCurrentMonth = null;

    // 0x1ff is the union of all nine bits. If none of them is set, no view model value is read.
    if ((dirtyFlag & 0x1ffL) != 0) {



      // 0x181 is full invalidation (0x100), new view model (0x80) and today changed (0x1). Each
      // observable below uses the same pattern with its own low bit.
      if ((dirtyFlag & 0x181L) != 0) {

        if (viewModel != null) {
          // read viewModel.getToday()
          viewModelToday = viewModel.getToday();
        }
        // This runs even when the field is null, so the observable of a replaced or removed view
        // model is unregistered from id 0.
        updateRegistration(0, viewModelToday);


        if (viewModelToday != null) {
          // read viewModel.getToday().get()
          viewModelTodayGet = (Calendar) viewModelToday.get();
        }
      }
      // This flag drives the apply button. It is true only when a selected date exists, so a
      // selected-date field that holds null, or a missing view model, gives false and the apply
      // button is disabled.
      if ((dirtyFlag & 0x182L) != 0) {

        if (viewModel != null) {
          // read viewModel.getSelectedDate()
          oSelectedDate = viewModel.getSelectedDate();
        }
        updateRegistration(1, oSelectedDate);


        // read viewModel.getSelectedDate().get() != null
        oSelectedDateJavaLangObjectNull = (oSelectedDate != null ? (Calendar) oSelectedDate.get() : null) != null;
      }
      // The value is negated for setInvisible. canGoPrevious true gives false, which keeps the
      // button visible. A missing field counts as false, so with no view model the previous button
      // is hidden.
      if ((dirtyFlag & 0x184L) != 0) {

        if (viewModel != null) {
          // read viewModel.getCanGoPrevious()
          viewModelCanGoPrevious = viewModel.getCanGoPrevious();
        }
        updateRegistration(2, viewModelCanGoPrevious);


        // read !viewModel.getCanGoPrevious().get()
        viewModelCanGoPrevious__Boolean_Get = !(viewModelCanGoPrevious != null ? viewModelCanGoPrevious.get() : false);
      }
      // Registering the list under id 3 means changes to its contents also set bit 0x8, which
      // makes the next pass call setItems again.
      if ((dirtyFlag & 0x188L) != 0) {

        if (viewModel != null) {
          // read viewModel.getCalendarDays()
          viewModelMCalendarDays = viewModel.getCalendarDays();
        }
        updateRegistration(3, viewModelMCalendarDays);
      }
      if ((dirtyFlag & 0x190L) != 0) {

        if (viewModel != null) {
          // read viewModel.getCurrentMonth()
          oCurrentMonth = viewModel.getCurrentMonth();
        }
        updateRegistration(4, oCurrentMonth);


        if (oCurrentMonth != null) {
          // read viewModel.getCurrentMonth().get()
          viewModelCurrentMonthGet = (Calendar) oCurrentMonth.get();
        }
      }
      if ((dirtyFlag & 0x1a0L) != 0) {

        if (viewModel != null) {
          // read viewModel.getNoAvailability()
          viewModelNoAvailabilityGet = viewModel.getNoAvailability();
        }
        updateRegistration(5, viewModelNoAvailabilityGet);


        if (viewModelNoAvailabilityGet != null) {
          // read viewModel.getNoAvailability().get()
          viewModelNoAvailabilityGetValue = viewModelNoAvailabilityGet.get();
        }
        if((dirtyFlag & 0x1a0L) != 0) {
          if(viewModelNoAvailabilityGetValue) {
                  dirtyFlag |= 0x1400L;
          }
          else {
                  dirtyFlag |= 0xa00L;
          }
        }


        // the flag moves accessibility focus between the day list and the date label
        viewModelNoAvailabilityRField1 = (viewModelNoAvailabilityGetValue) ? (View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) : (View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        // With no availability, the day list hides its descendants and the date label becomes YES.
        // Otherwise the list is AUTO and the label is NO.
        viewModelNoAvailabilityRField2 = (viewModelNoAvailabilityGetValue) ? (View.IMPORTANT_FOR_ACCESSIBILITY_YES) : (View.IMPORTANT_FOR_ACCESSIBILITY_NO);
      }
      if ((dirtyFlag & 0x1c0L) != 0) {

        if (viewModel != null) {
          // read viewModel.getCanGoNext()
          viewModelCanGoNext = viewModel.getCanGoNext();
        }
        updateRegistration(6, viewModelCanGoNext);


        // read !viewModel.getCanGoNext().get()
        viewModelCanGoNext__Boolean_Get = !(viewModelCanGoNext != null ? viewModelCanGoNext.get() : false);
      }
    }
    // 0x1a0 covers the same three bits as the read block above, so the two importance values are
    // always computed before they are applied.
    if ((dirtyFlag & 0x1a0L) != 0) {

      if (ViewDataBinding.getBuildSdkInt() >= 16) {
        this.recyclerView.setImportantForAccessibility(viewModelNoAvailabilityRField1);
        this.dateLabel.setImportantForAccessibility(viewModelNoAvailabilityRField2);
      }
    }
    if ((dirtyFlag & 0x188L) != 0) {

      RecyclerViewBinder.setItems(this.recyclerView, viewModelMCalendarDays);
    }
    if ((dirtyFlag & 0x181L) != 0) {


        // The format string is fetched on every today update. When the today field is null or
        // missing, setDateText receives a null Calendar.
        startLabelDateFormat = startLabel.getResources().getString(StringIds.date_format);
        TextViewBinder.setDateText(this.startLabel, viewModelTodayGet, startLabelDateFormat);
    }
    // The listeners never change, so they are attached only on a full invalidation, which the
    // constructor always triggers.
    if ((dirtyFlag & 0x100L) != 0) {

      this.startButton.setOnClickListener(this.previousMonthClickListener);
      this.endButton.setOnClickListener(this.nextMonthClickListener);
      this.clearButton.setOnClickListener(this.dismissClickListener);
      this.applyButton.setOnClickListener(this.applyClickListener);
    }
    if ((dirtyFlag & 0x184L) != 0) {

      ViewBinder.setInvisible(this.startButton, viewModelCanGoPrevious__Boolean_Get);
    }
    if ((dirtyFlag & 0x190L) != 0) {

      TextViewBinder.setYearMonthText(this.endLabel, viewModelCurrentMonthGet);
    }
    if ((dirtyFlag & 0x1c0L) != 0) {

      // Mirrors the previous button: the next button is hidden when canGoNext is false or cannot
      // be read.
      ViewBinder.setInvisible(this.endButton, viewModelCanGoNext__Boolean_Get);
    }
    if ((dirtyFlag & 0x182L) != 0) {

      this.applyButton.setEnabled(oSelectedDateJavaLangObjectNull);
    }
  }

  // callback or listener implementations
  @Override
  public final void onClick(int _internalCallbackNum, View view) {
    // localize variables for thread safety
    AppointmentCalendarViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean aboutRegisterConsentAppointmentAppointmentCalendarViewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean oldAppHstContentRegisterAddContentAddContentViewModelJavaLangObjectNull = false;


    // The view model is read once into a local variable, so a concurrent setViewModel cannot make
    // it null between the check and the call. With no view model the click does nothing. The cases
    // match the callback numbers given in the constructor.
    switch(_internalCallbackNum) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onPreviousMonthClick();
        }
        break;
      }
      case 2: {
        // viewModel != null
        aboutRegisterConsentAppointmentAppointmentCalendarViewModelJavaLangObjectNull = (viewModel) != (null);
        if (aboutRegisterConsentAppointmentAppointmentCalendarViewModelJavaLangObjectNull) {




          viewModel.onNextMonthClick();
        }
        break;
      }
      case 3: {
        // viewModel != null
        oldAppHstContentRegisterAddContentAddContentViewModelJavaLangObjectNull = (viewModel) != (null);
        if (oldAppHstContentRegisterAddContentAddContentViewModelJavaLangObjectNull) {




          viewModel.onDismissClick();
        }
        break;
      }
      case 4: {
        // viewModel != null
        aboutRegisterConsentAppointmentAppointmentCalendarViewModelJavaLangObjectNull = (viewModel) != (null);
        if (aboutRegisterConsentAppointmentAppointmentCalendarViewModelJavaLangObjectNull) {




          viewModel.onApplyClick();
        }
        break;
      }
    }
  }
}
