/*
 * The Firebase manager from app.firebase, under this package's name.
 */
package firebase

typealias FirebaseManager = app.firebase.FirebaseManager
