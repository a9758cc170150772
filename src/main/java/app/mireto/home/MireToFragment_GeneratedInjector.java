/*
 * Declares the one call through which the Hilt fragment component fills MireToFragment's injected
 * members.
 */
package app.mireto.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link MireToFragment}, called by {@link Launcher} when the fragment attaches.
 * The fragment component implements it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MireToFragment_GeneratedInjector {
  /**
   * Writes every injected field of the given fragment from the component's bindings.
   */
  void injectMireToFragment(MireToFragment mireToFragment);
}
