/*
 * Names Stripe's form field key type ParamKey and adds an of() factory that simply delegates to
 * the companion's get().
 */
package app.request

import com.stripe.android.uicore.elements.IdentifierSpec

// The name app/params/ParamFlattener.kt (a copy of Stripe's convertToFormValuesMap) gives Stripe's
// form field key, and its factory for a key named by a request parameter path.
typealias ParamKey = IdentifierSpec

fun IdentifierSpec.Companion.of(value: String): IdentifierSpec = get(value)
