package app.category

/** Builds the rows of a contact list (doctors and the like), as [views.CategoryViewBuilder] does. */
typealias ContactsViewBuilder = views.CategoryViewBuilder
