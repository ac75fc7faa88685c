/*
 * Shows the convert-all warning dialog content from a nullable UI model and passes the view
 * model's sendAction as the dialog's action handler.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class ConvertAllAssetWarningDialogContentLambda(
    private val viewModel: ConvertAllAssetWarningDialogViewModel,
) {
    @Composable
    operator fun invoke(model: ConvertAllAssetWarningDialogUiModel?, state: SnackbarHostState) {
        // A null model emits no composable, so the dialog body is simply absent until a model
        // exists.
        if (model == null) {
            return
        }

        ConvertAllAssetWarningDialogContent(
            model = model,
            onAction = viewModel::sendAction,
        )
    }
}
