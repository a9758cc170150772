/*
 * Gives this package the app's FirebaseManager under the same name, without wrapping it.
 */
package logging

typealias FirebaseManager = app.firebase.FirebaseManager
