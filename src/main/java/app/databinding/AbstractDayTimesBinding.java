/*
 * Data-binding base that holds a ConsultationWeekly.ConsultationDayTimes variable for subclasses
 * to set and read; its constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationWeekly;

public abstract class AbstractDayTimesBinding extends ViewDataBinding {

  // variables

  protected ConsultationWeekly.ConsultationDayTimes dayTimes;

  // constructor

  protected AbstractDayTimesBinding(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

}
