/*
 * Re-exports app.firebase.FirebaseManager in this package and has no code of its own.
 */
package manager

typealias FirebaseManager = app.firebase.FirebaseManager
