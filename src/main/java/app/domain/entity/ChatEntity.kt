/*
 * updatedAt defaults to updatedAtString, so implementers supply only the string.
 */
package app.domain.entity

interface ChatEntity {
    val updatedAtString: String

    val updatedAt: String get() = updatedAtString
}
