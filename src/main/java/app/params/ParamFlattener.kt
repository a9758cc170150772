@file:JvmName("ParamFlattener")

package app.params

import app.request.ParamKey
import app.request.of

/**
 * Recursively flattens nested maps into bracket-notation keys.
 */
fun flatten(paramMap: Map<String, Any?>): Map<ParamKey, String?> {
    val flattened = mutableMapOf<ParamKey, String?>()

    // The empty prefix keeps top-level keys bare instead of bracketed.
    flattenInto(paramMap, "", flattened)

    return flattened
}

private fun flattenInto(
    map: Map<String, Any?>,
    prefix: String,
    output: MutableMap<ParamKey, String?>
) {
    for ((key, value) in map) {
        when (value) {
            // A null value keeps its key, mapped to null, instead of being dropped.
            null -> output[ParamKey.of(joinKey(prefix, key))] = null
            is String -> output[ParamKey.of(joinKey(prefix, key))] = value
            is Map<*, *> -> @Suppress("UNCHECKED_CAST") flattenInto(
                value as Map<String, Any?>,
                joinKey(prefix, key),
                output
            )
            // Values of any other type are skipped.
            else -> Unit
        }
    }
}

// Joins a prefix and key into a bracket-notation path for nested params.
private fun joinKey(prefix: String, key: String): String {
    // For example, prefix "card" and key "exp" give "card[exp]", and one level deeper gives
    // "card[exp][month]".
    return if (prefix.isEmpty()) key else "$prefix[$key]"
}
