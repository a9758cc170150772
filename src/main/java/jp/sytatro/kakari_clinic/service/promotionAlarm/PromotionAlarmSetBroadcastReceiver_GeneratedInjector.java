/*
 * Hilt gives broadcast receivers no component of their own, so this entry point sits on the
 * singleton component. injectPromotionAlarmSetBroadcastReceiver fills the receiver's injected
 * fields from singleton-level bindings.
 */
package jp.sytatro.kakari_clinic.service.promotionAlarm;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link PromotionAlarmSetBroadcastReceiver} (its {@code alarmModel}), called
 * by its Hilt base {@code alarm.Launcher}. The singleton component implements it.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PromotionAlarmSetBroadcastReceiver_GeneratedInjector {
  void injectPromotionAlarmSetBroadcastReceiver(PromotionAlarmSetBroadcastReceiver promotionAlarmSetBroadcastReceiver);
}
