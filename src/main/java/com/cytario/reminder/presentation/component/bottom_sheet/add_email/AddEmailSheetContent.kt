/*
 * Sheet body that draws nothing while the model is null and otherwise renders AddEmailContent,
 * with its actions sent to the view model.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

//region Content
class AddEmailSheetContent(val viewModel: AddEmailBottomSheetViewModel) :
    @Composable (AddEmailBottomSheetUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(model: AddEmailBottomSheetUiModel?, snackbarHostState: SnackbarHostState) {
        model?.let {
            // Remembering the method reference per view model gives each recomposition the same
            // callback instance.
            AddEmailContent(
                model = it,
                onAction = remember(viewModel) { viewModel::sendAction }
            )
        }
    }
}
//endregion
