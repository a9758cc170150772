package mailchangecomplete

/** The e-mail change completion view model, [app.mail.MailChangeCompleteViewModel]. */
typealias MailChangeCompleteViewModel = app.mail.MailChangeCompleteViewModel
