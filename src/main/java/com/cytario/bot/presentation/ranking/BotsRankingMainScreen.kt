package com.cytario.bot.presentation.ranking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots

@Composable
fun BotsRankingMainScreen(
    navHostController: NavHostController,
    mainNavController: NavHostController,
    activeBots: ActiveBots,
    model: BotsRankingMainViewModel = hiltViewModel()
) {

    // Keyed on Unit, the strategies request runs once when the screen enters composition, not on
    // recomposition; a later change to activeBots does not trigger a new request.
    LaunchedEffect(key1 = Unit) {
        model.sendAction(BotsRankingMainUiAction.GetActiveRatingStrategies(activeBots = activeBots))
    }

    fun handleCopyBotClicked(profitableBotId: String, botType: BotType) {
        model.sendAction(
            BotsRankingMainUiAction.HandleCopyBotClicked(
                profitableBotId = profitableBotId,
                botType = botType
            )
        )
    }

    // The state is collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED.
    CommonScreen(state = model.uiState.collectAsStateWithLifecycle(),
        navHostController = navHostController,
        route = model.route,
        showTopAppBar = false,
        handleAction = model::sendAction,
        containerColor = Bit24Theme.currentColorSystem.background,
        contentColor = Bit24Theme.currentColorSystem.background,
        mainNavController = mainNavController,
        bottomBar = {
            BotsRankingMainBottomBar(
                navHostController = navHostController
            )
        }) { loadedState ->
        BotsRankingMainContent(
            itemListData = loadedState.itemListData,
            onCopyBotClicked = ::handleCopyBotClicked,
            onTabChanged = { selectedTab ->
                model.sendAction(
                    BotsRankingMainUiAction.ChangeSelectedBotTab(tabType = selectedTab)
                )
            },
            initialSelectedTabIndex = loadedState.selectedBotTab.ordinal,
            navHostController = navHostController
        )
    }
}
