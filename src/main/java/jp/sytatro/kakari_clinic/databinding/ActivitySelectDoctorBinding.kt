package jp.sytatro.kakari_clinic.databinding

/** The binding of activity_select_doctor, under the name the doctor selection screen uses. */
typealias ActivitySelectDoctorBinding = app.databinding.DoctorSelectBinding
