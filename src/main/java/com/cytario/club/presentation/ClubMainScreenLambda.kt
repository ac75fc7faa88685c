/*
 * Binds the club screen to its view model, so Compose can call it with the latest model and send
 * tab actions back through sendAction.
 */
package com.cytario.club.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class ClubMainScreenLambda(
    private val viewModel: ClubMainScreenViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(uiModel: ClubMainScreenUiModel?, snackbarHostState: SnackbarHostState) {
        // Nothing is drawn until a model exists.
        if (uiModel != null) {
            ClubTabsContent(navController, uiModel, viewModel::sendAction)
        }
    }
}
