/*
 * Exposes a static composition local of Launcher that falls back to LauncherImpl when no value is
 * provided.
 */
package app.cache.store

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LazyCacheHolder {

    val cache : ProvidableCompositionLocal<Launcher?> = staticCompositionLocalOf {
        LauncherImpl
    }
}
