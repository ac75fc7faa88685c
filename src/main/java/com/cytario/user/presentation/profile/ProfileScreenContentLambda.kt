/*
 * Composes the profile screen's dialog and bottom sheets from one model and wires their actions to
 * the view model.
 */
package com.cytario.user.presentation.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.util.common.ext.orPlaceholder

internal class ProfileScreenContentLambda(
    private val viewModel: ProfileScreenViewModel
) {
    @Composable
    operator fun invoke(
        uiModel: ProfileScreenUiModel?,
        state: SnackbarHostState
    ) {

        // Nothing is composed until a model exists.
        val model = uiModel ?: return
        if (model.showRejectedAuthDialog) {
            // Any missing link in userInfo, authenticationStatus or reason reaches orPlaceholder
            // as null, with "-" given as the placeholder.
            val reason = model.userInfo?.authenticationStatus?.reason.orPlaceholder("-")
            AuthRejectedDialog(
                reason = reason,
                onDismiss = viewModel::dismissAuthDialog,
                onResubmit = viewModel::onResubmitAuthRequested
            )
        }

        // All four sheets are composed on every pass with the same model and sendAction, whether
        // or not the dialog shows.
        LogoutSheet(uiModel = model, onAction = viewModel::sendAction)
        SupportSheet(uiModel = model, onAction = viewModel::sendAction)
        OrderTypeSheet(uiModel = model, onAction = viewModel::sendAction)
        GiftChooserSheet(uiModel = model, onAction = viewModel::sendAction)
    }
}
