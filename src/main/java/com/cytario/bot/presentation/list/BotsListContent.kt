/*
 * Shows the bot list for the bot type selected in the UI model. The list fills the screen on the
 * theme background and is centred. The class holds the navigation controller and view model. Its
 * invoke operator runs with the latest model and a snackbar host state. Each branch passes the
 * navigator to one list screen and sends that screen's type callback to viewModel.onClickType.
 */
package com.cytario.bot.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.list.infinity_grid.InfinityGridBotsListScreen
import com.cytario.bot.presentation.list.martingale.MartingaleBotsListScreen
import com.cytario.bot.presentation.list.smart_rebalance.SmartRebalanceBotsListScreen
import com.cytario.bot.presentation.list.spot_grid.SpotGridBotsListScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType

class BotsListContent(
    private val navController: NavHostController,
    private val viewModel: BotsListViewModel,
) {
    
    @Composable
    operator fun invoke(
        model: BotsListUiModel?,
        state: SnackbarHostState
    ) {
        // Nothing is shown until the model is available.
        if (model != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Bit24Theme.currentColorSystem.background, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                
                // Only the list screen for the selected type is composed, so changing
                // selectedBotType replaces the whole screen instead of stacking screens.
                when (model.selectedBotType) {
                    BotType.SPOT_GRID -> {
                        // Each branch passes null as the first argument, and its trailing lambda
                        // goes to the view model, so the type choice is never handled inside this
                        // class.
                        SpotGridBotsListScreen(null, navController) { viewModel.onClickType() }
                    }
                    
                    BotType.MARTINGALE -> {
                        MartingaleBotsListScreen(null, navController) { viewModel.onClickType() }
                    }
                    
                    BotType.INFINITY_GRID -> {
                        InfinityGridBotsListScreen(null, navController) { viewModel.onClickType() }
                    }
                    
                    BotType.SMART_REBALANCE -> {
                        SmartRebalanceBotsListScreen(null, navController) { viewModel.onClickType() }
                    }
                }
            }
        }
    }
}
