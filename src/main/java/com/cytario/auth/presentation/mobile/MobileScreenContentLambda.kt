/*
 * Turns the mobile screen's view model into two composable slots that take the UI model and
 * snackbar state. Both ignore the snackbar state and draw nothing while the model is null. The
 * first renders Content and routes actions to sendAction. The second shows the VPN dialog while
 * showVpnDialog is true.
 */
package com.cytario.auth.presentation.mobile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.vpn_is_on.VpnInOnDialog

internal fun `MobileScreenContentLambda`(viewModel: MobileScreenViewModel): @Composable (MobileScreenUiModel?, SnackbarHostState) -> Unit = { maybeUiModel: MobileScreenUiModel?, _: SnackbarHostState ->
    maybeUiModel?.let { uiModel -> Content(uiModel, viewModel::sendAction) }
}

internal fun `MobileScreenVpnDialogLambda`(viewModel: MobileScreenViewModel): @Composable (MobileScreenUiModel?, SnackbarHostState) -> Unit = { maybeUiModel: MobileScreenUiModel?, _: SnackbarHostState ->
    if (maybeUiModel?.showVpnDialog == true) {
        // The message is vpnErrorMessage when present, and the string resource only when it is
        // null.
        VpnInOnDialog(
            message = maybeUiModel.vpnErrorMessage
                ?: stringResource(
                    ir.myter.bit24.R.string.iranianIpNeedForBit24
                ),
            onAction = { viewModel.dismissVpnDialog() }
        )
    }
}
