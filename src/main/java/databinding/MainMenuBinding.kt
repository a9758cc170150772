package databinding

/** Binding of the guest account menu (activity_guest_account_setting), [app.databinding.AbstractMainMenuBinding]. */
typealias MainMenuBinding = app.databinding.AbstractMainMenuBinding
