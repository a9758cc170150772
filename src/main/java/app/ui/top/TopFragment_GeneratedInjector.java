/*
 * Gives the fragment component a typed injection method; BaseFragment casts generatedComponent to
 * this interface, so the method's name and parameter must match that call.
 */
package app.ui.top;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link TopFragment}, called by {@link BaseFragment} when the fragment attaches.
 * The fragment component implements it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopFragment_GeneratedInjector {
  void injectTopFragment(TopFragment topFragment);
}
