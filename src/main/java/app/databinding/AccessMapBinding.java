/*
 * Base binding for a layout with an app bar, a toolbar, a nested scroll view and a ScrollMapView,
 * exposing each as a non-null field and holding an AccessViewModel that subclasses store through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.access.AccessViewModel;
import jp.sytatro.kakari_clinic.view.mapView.ScrollMapView;

public abstract class AccessMapBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ScrollMapView mapView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds null until something assigns it, and getViewModel returns the field as is, so callers
   * must be ready for null.
   */
  protected AccessViewModel viewModel;

  protected AccessMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppBarLayout appBar, ScrollMapView mapView, NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.mapView = mapView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AccessViewModel viewModel);

  // The name the screen reads.
  public AccessViewModel getViewModel() { return viewModel; }
}
