/*
 * Builds the infinity grid bots list screen by collecting the view model's state with lifecycle
 * awareness and passing it, with the event stream and action sender, to CommonScreen. The top bar
 * holds the tabs and the body holds the list. Both get the same view model, so a tab change and
 * the list read one shared state. The bottom bar is the navigation bar.
 */
package com.cytario.bot.presentation.list.infinity_grid

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme

@Composable
internal fun InfinityGridBotsListScreen(
    model: InfinityGridBotsListViewModel = hiltViewModel(),
    navHostController: NavHostController,
    onLoginClicked: () -> Unit
) {
    val state = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navHostController = navHostController,
        uiState = state,
        event = model.events,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.colors.screenBackground,
        showTopBar = true,
        topBar = {
            InfinityGridBotsListTabs(
                model = model
            )
        },
        onScreenContent = {
            InfinityGridBotsList(
                navHostController = navHostController,
                model = model,
                onLoginClicked = onLoginClicked
            )
        },
        bottomBarScreen = { navHostController, visibility ->
            BottomNavigationBar(
                navHostController = navHostController,
                visibility = visibility
            )
        }
    )
}
