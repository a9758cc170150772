/*
 * Wraps the Material checkbox with fixed theme colors: primary when checked, the app palette's
 * onSurface when unchecked, and onPrimary for the checkmark.
 */
package app.checkbox

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.appColors

@Composable fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The colors argument makes this call resolve to the imported Material Checkbox rather than
    // this function, so it does not recurse.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colors.primary,
            uncheckedColor = MaterialTheme.appColors.onSurface,
            checkmarkColor = MaterialTheme.colors.onPrimary
        )
    )
}
