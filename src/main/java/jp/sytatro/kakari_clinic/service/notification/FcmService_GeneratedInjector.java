/*
 * Dagger entry point on the service component. The service's Hilt base casts the component to this
 * interface and calls injectFcmService to fill the service's injected fields.
 */
package jp.sytatro.kakari_clinic.service.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link FcmService} (its {@code fcmModel}), called by its Hilt base
 * {@code messaging.ScreenState}. The service component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FcmService_GeneratedInjector {
  void injectFcmService(FcmService fcmService);
}
