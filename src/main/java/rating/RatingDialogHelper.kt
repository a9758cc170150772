package rating

/** The promotion-alarm helper, [alarm.RatingDialogHelper]. */
typealias RatingDialogHelper = alarm.RatingDialogHelper
