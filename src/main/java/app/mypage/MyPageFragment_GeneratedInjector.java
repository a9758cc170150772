/*
 * Declares the call BaseFragment uses, after casting the fragment component, to fill
 * MyPageFragment's injected members.
 */
package app.mypage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link MyPageFragment}, called by {@link BaseFragment} when the fragment attaches.
 * The fragment component implements it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyPageFragment_GeneratedInjector {
  /**
   * Writes every injected field of the given fragment from the component's bindings.
   */
  void injectMyPageFragment(MyPageFragment myPageFragment);
}
