/*
 * Declares the one method through which the singleton component injects the application;
 * SingletonCImpl implements it with an empty body, since the application receives no fields.
 */
package jp.sytatro.kakari_clinic;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link BaseApplication}, called from {@link Hilt_BaseApplication#onCreate}.
 * The singleton component implements it.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
