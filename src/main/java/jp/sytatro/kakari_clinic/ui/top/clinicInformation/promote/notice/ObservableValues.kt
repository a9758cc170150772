package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice

import androidx.databinding.ObservableBoolean

// A notice's read mark, read and set as a property.
internal var ObservableBoolean.value: Boolean
    get() = get()
    set(value) = set(value)
