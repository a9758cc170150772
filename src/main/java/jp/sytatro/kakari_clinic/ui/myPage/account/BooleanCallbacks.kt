package jp.sytatro.kakari_clinic.ui.myPage.account

import util.BooleanCallback

/** Answers the view model's question (the account switch dialog). */
fun <T> BooleanCallback<T>.complete(value: T) = accept(value)
