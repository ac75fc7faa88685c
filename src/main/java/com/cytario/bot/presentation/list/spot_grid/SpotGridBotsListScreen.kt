/*
 * Shows the spot grid bots list screen on top of the shared CommonScreen scaffold, which is marked
 * as needing authorization. State, events and actions come from the Hilt-provided view model. The
 * tab row goes in the top bar, the list content goes in the body, and a placeholder goes in the
 * trailing slot.
 */
package com.cytario.bot.presentation.list.spot_grid

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun SpotGridBotsListScreen(
    model: SpotGridBotsListViewModel = hiltViewModel(),
    navHostController: NavHostController,
    onLoginClicked: () -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, so a backgrounded
    // screen stops receiving updates.
    val content = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navHostController = navHostController,
        uiState = content,
        uiEvents = model.uiEvents,
        handleAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        isAuthRequired = true,
        topBar = {
            SpotGridBotsListTabs(model = model)
        },
        content = { contentPadding, uiModel, isDataLoading, handleAction ->
            SpotGridBotsListContent(
                model = model,
                uiModel = uiModel,
                handleAction = handleAction,
                navHostController = navHostController,
                onLoginClicked = onLoginClicked,
            )
        },
    ) { isAuthorized, handleAction ->
        SpotGridBotsListPlaceholder()
    }
}
