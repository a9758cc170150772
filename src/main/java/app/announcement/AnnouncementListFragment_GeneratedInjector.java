/*
 * BaseFragment casts its fragment component to this type and calls the method at most once per
 * instance, as its injected flag guards the call.
 */
package app.announcement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link AnnouncementListFragment}, called by {@link BaseFragment} when the fragment attaches.
 * The fragment component implements it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnnouncementListFragment_GeneratedInjector {
  void injectAnnouncementListFragment(AnnouncementListFragment announcementListFragment);
}
