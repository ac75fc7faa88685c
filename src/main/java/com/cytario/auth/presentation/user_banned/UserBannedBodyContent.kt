/*
 * Returns the banned screen's body slot, which draws nothing until a UI model arrives and ignores
 * the snackbar host it is given.
 */
package com.cytario.auth.presentation.user_banned

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun userBannedBodyContent(
    viewModel: UserBannedScreenViewModel,
): @Composable (UserBannedScreenUiModel?, SnackbarHostState) -> Unit =
    { model, _ ->
        if (model != null) {
            // The action callback is remembered per view model, so recompositions hand
            // ScreenContent the same lambda.
            ScreenContent(
                uiModel = model,
                onAction = remember(viewModel) { viewModel::sendAction },
            )
        }
    }
