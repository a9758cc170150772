/*
 * Lets composables turn a ScreenData into text by passing the current LocalContext to the
 * non-composable resolve overload.
 */
package compose.strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import strings.ScreenData

@Composable
@ReadOnlyComposable
internal fun ScreenData.resolve(): String {
    val resources = (LocalContext.current)
    return this.resolve(resources)
}
