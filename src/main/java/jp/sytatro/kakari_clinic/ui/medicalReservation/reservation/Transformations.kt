/*
 * Forwards to the lifecycle-ktx switchMap extension, so calls in the static
 * Transformations.switchMap(source, transform) form keep working. The result follows the LiveData
 * that transform returned for the latest source value.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/**
 * LiveData's switchMap in the static form this screen's view model calls it.
 */
internal object Transformations {
    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>): LiveData<Y> = source.switchMap(transform)
}
