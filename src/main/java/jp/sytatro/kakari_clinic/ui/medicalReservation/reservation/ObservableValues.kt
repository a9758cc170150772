/*
 * Lets ObservableBoolean and ObservableField be read and written as x.value, like LiveData. Each
 * access calls get or set directly, so a write notifies the field's observers just as set does.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.reservation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

// The value of the observable fields that the reservation grid's cells and selection hold,
// read and set as a property.
internal var ObservableBoolean.value: Boolean
    get() = get()
    set(value) = set(value)

internal var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)
