/*
 * Renders the edit-bot sheet body as a composable function object, passing the bot type, title and
 * close callback to AdvancedSettingsContent and routing its user actions into the view model's
 * sendAction.
 */
package com.cytario.bot.presentation.details.edit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class EditBotSheetContent(
    private val botType: EditBotType,
    private val viewModel: EditBotBottomSheetViewModel,
    private val title: String,
    private val onClose: () -> Unit
) : @Composable (EditBotBottomSheetUiState?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(
        state: EditBotBottomSheetUiState?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null state draws nothing, so the sheet stays empty until a state is available.
        if (state == null) {
            return
        }
        AdvancedSettingsContent(
            modifier = null,
            type = botType.botType,
            title = title,
            state = state,
            // The action reference is cached per view model instance
            onAction = remember(viewModel) {
                viewModel::sendAction
            },
            onClose = onClose
        )
    }
}
