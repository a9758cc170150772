package helpers

/** The promotion-alarm helper, [alarm.RatingDialogHelper]. */
typealias RatingDialogHelper = alarm.RatingDialogHelper
