/*
 * These extension aliases give generic button bindings the names the dialogs use, and add no
 * behavior.
 */
package app.dialogs

import app.databinding.ButtonGroupBinding
import app.databinding.DualButtonBinding
import app.databinding.RadioGroupBinding

// The names the dialogs in this package use for their bindings' views and variables.

/** The "no" answer of the push-notification dialog. */
val DualButtonBinding.noButton get() = firstButton

/** The "yes" answer of the push-notification dialog. */
val DualButtonBinding.yesButton get() = secondButton

/**
 * cancelButton is firstButton and confirmButton is secondButton, so the order of buttons in the
 * layout decides which is which.
 */
val RadioGroupBinding.cancelButton get() = firstButton

val RadioGroupBinding.confirmButton get() = secondButton

/**
 * The phone input fragment becomes the layout's presenter.
 */
fun ButtonGroupBinding.setFragment(fragment: PhoneInputDialog.PhoneInputDialogFragment) = setPresenter(fragment)
