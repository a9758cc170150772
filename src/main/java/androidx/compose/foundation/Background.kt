/*
 * Chains a BackgroundElement with the given color, opacity 1.0 and shape onto the receiver through
 * f.
 */
package androidx.compose.foundation

import D0.N0_2
import D0.S0_2

import androidx.compose.ui.d_2
import androidx.compose.ui.platform.B0_2
import androidx.compose.ui.platform.z0_2

fun d_2.background(
    color: Long,
    shape: S0_2 = N0_2.a()
): d_2 {
    // The inspector lambda depends on z0_2.c(): when it is true, the lambda throws as soon as it
    // is invoked.
    val inspectorInfo: B0_2.() -> Unit = if (z0_2.c()) {
        { throw NullPointerException() }
    } else {
        z0_2.a()
    }
    return this.f(BackgroundElement(color = color, alpha = 1.0f, shape = shape, inspectorInfo = inspectorInfo))
}
