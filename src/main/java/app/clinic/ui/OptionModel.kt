package app.clinic.ui

/**
 * The model of one option row (item_select_patient). RadioOptionBinding takes it as its variable
 * but reads nothing from it.
 */
class OptionModel
