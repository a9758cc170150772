/*
 * Abstract base for a patient selection screen binding, holding the app bar, preview image,
 * progress bar and toolbar views, plus the view model that a subclass binds through
 * setPatientSelect.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.PatientSelectViewModel;

public abstract class PatientSelectBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final ImageView previewImage;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  protected PatientSelectViewModel patientSelect;

  /**
   * The four views are received already located and are kept as final public fields, stored as
   * given.
   */
  protected PatientSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
                                ImageView previewImage, ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.previewImage = previewImage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setPatientSelect(PatientSelectViewModel patientSelect);

}
