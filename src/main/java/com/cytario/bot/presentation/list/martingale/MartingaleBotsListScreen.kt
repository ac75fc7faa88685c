/*
 * Builds the martingale bots list screen by passing one view model to CommonScreen. The model's
 * state flow and action handler drive the shared frame, while the tabs, the list content and the
 * header all read that same model instance.
 */
package com.cytario.bot.presentation.list.martingale

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun MartingaleBotsListScreen(
    model: MartingaleBotsListViewModel = hiltViewModel(),
    navHostController: NavHostController,
    onLoginClicked: () -> Unit
) {
    // Collected with lifecycle awareness, so new states stop being gathered while the screen is
    // below the started state.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val uiEvent = model.uiEvents
    CommonScreen(
        uiState = uiState,
        uiEvents = uiEvent,
        sendAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.screenBackground,
        navHostController = navHostController,
        backOnClick = true,
        topContent = {
            MartingaleBotsListTabs(model = model)
        },
        attachedContent = {
            MartingaleBotsListContent(
                navHostController = navHostController,
                model = model,
                onLoginClicked = onLoginClicked
            )
        }
    ) {
        MartingaleBotsListHeader()
    }
}
