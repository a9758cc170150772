package jp.sytatro.kakari_clinic.ui.mireTo.search

/** A place prediction row of the place search (PharmacySearchViewModel3 makes them). */
typealias AutocompleteItem = app.clinic.ui.PlaceItem
