/*
 * Binds a screen state to its host. It forwards any screen data, then installs a primary button
 * whose click may start processing, runs the supplied callback and disables the button. Finally it
 * refreshes the screen with the state's busy flag.
 */
package app.paymentsheet

import com.stripe.android.paymentsheet.ui.PrimaryButton

fun ScreenHost.bindScreen(
    screenState: ScreenState,
    enabled: Boolean,
    onPrimaryButtonClick: (ScreenState) -> Unit
) {
    screenState.screenData?.let {
        onScreenData(it)
    }

    setPrimaryButton(
        host = this,
        data = screenState.data,
        onClick = { onPrimaryButtonClick(screenState) },
        showLoading = screenState is ScreenState.Busy || isBusy,
        enabled = enabled
    )
    updateScreen(screenState.busy, false)
}

private fun setPrimaryButton(
    host: ScreenHost,
    data: ScreenData,
    onClick: () -> Unit,
    showLoading: Boolean,
    enabled: Boolean
) {
    host.updatePrimaryButton { currentState ->
        PrimaryButton.UIState(
            data,
            {
                // showLoading is fixed when bindScreen runs: it is true for a Busy state or a busy
                // host. In that case processing starts before onClick runs.
                if (showLoading) {
                    host.onEvent(PrimaryButton.State.StartProcessing)
                }
                onClick()
                // Disable the button once it has been clicked
                host.updatePrimaryButton { b ->
                    b?.copy(enabled = false)
                }
            },
            enabled,
            host.isBusy
        )
    }
}
