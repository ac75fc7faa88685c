/*
 * Shows the bots home screen and connects it to its view model. On first composition, any active
 * bots that were passed in are stored in the view model, and only then are active rating
 * strategies requested. A deep-link bot type, if present, opens that type's creation route once.
 * Collected state feeds CommonScreen, which hosts the bottom sheet and the lazy list. The content
 * composable tracks the selected tab's strategy id and requests that tab's rating bots when the id
 * is active.
 */
package com.cytario.bot.presentation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

@Composable
fun BotsHomeScreen(
    model: BotsHomeViewModel = hiltViewModel(),
    navHostController: NavHostController,
    botType: BotType?,
    activeBots: ActiveBots?,
    navigatedToDeepLink: () -> Unit,
    mainNavHostController: NavHostController,
) {
    val bottomSheetState = rememberBottomSheetState()

    // Keyed on Unit, so this runs once while the screen stays in composition. The join waits for
    // the active-bots state to be set before rating strategies are requested, so that request sees
    // the seeded bots.
    LaunchedEffect(Unit) {
        activeBots?.apply {
            model.sendAction(BotsHomeUiAction.SetActiveBotsAsState(this)).join()
        }
        model.sendAction(BotsHomeUiAction.GetActiveRatingStrategies)
    }

    // The else branch leaves early, so navigatedToDeepLink is called only after a real navigation.
    // A null botType navigates nowhere and does not report the link as handled.
    LaunchedEffect(Unit) {
        when (botType) {
            BotType.SpotGrid -> navHostController.navigate(NavRoutes.Bots.CreateSpotGridBotNav(null))
            BotType.InfinityGrid -> navHostController.navigate(NavRoutes.Bots.CreateInfinityGridBotNav(null))
            BotType.Martingale -> navHostController.navigate(NavRoutes.Bots.CreateMartingaleBotNav(null))
            BotType.SmartRebalance -> navHostController.navigate(NavRoutes.Bots.CreateSmartRebalanceBotNav(null))
            else -> return@LaunchedEffect
        }
        navigatedToDeepLink()
    }

    // The view model's initial state is shown until its state flow emits.
    val data: State<BotsHomeUiModel> = model.state.collectAsState(initial = model.initialState())
    CommonScreen(
        mainNavHostController = mainNavHostController,
        navHostController = navHostController,
        data = data,
        events = model.events,
        onAction = model::sendAction,
        bottomSheet = { uiModel ->
            LaunchedEffect(uiModel?.strategyTutorialsBottomSheetState) {
                // Runs again each time the sheet value in the ui model changes, keeping the
                // sheet's visual state in step with the model.
                syncBottomSheet(uiModel, bottomSheetState)
            }
            BotsHomeBottomSheetContent(bottomSheetState = bottomSheetState, model = model, navHostController = navHostController)
        },
        actionHandler = BotsHomeActionHandler(model = model)
    ) { uiModel ->
        BotsHomeScreenContent(
            uiModel = uiModel,
            onAction = model::sendAction
        )
    }
}

@Composable
fun BotsHomeScreenContent(
    uiModel: BotsHomeUiModel,
    onAction: (BotsHomeUiAction) -> Unit
) {
    val activeBots = uiModel.activeBots

    // The id is recomputed only when the selected tab changes. A change in activeBots alone keeps
    // the remembered id.
    val selectedStrategyId = remember(uiModel.selectedBotsTabType) {
        mutableStateOf(
            when (uiModel.selectedBotsTabType) {
                BotType.SpotGrid -> activeBots?.spotGridBotsState?.id
                BotType.InfinityGrid -> activeBots?.infinityGridBotsState?.id
                BotType.Martingale -> activeBots?.martingaleBotsState?.id
                BotType.SmartRebalance -> activeBots?.smartRebalanceBotsState?.id
            }
        )
    }

    // Reload the rating bots of the selected tab when its selected strategy is among the active ones
    LaunchedEffect(uiModel.selectedBotsTabType) {
        // Nothing is requested until the tab's paging state is ready and a strategy id exists for
        // the tab.
        if (!uiModel.selectedPagingState.isReady) return@LaunchedEffect
        if (selectedStrategyId.value == null) return@LaunchedEffect

        // Only the first matching rating strategy triggers a request, then the effect returns. For
        // example, on the SpotGrid tab with a spot grid id found in activeRatingBots,
        // GetSpotGridRatingBots is sent once, even if that id appears twice.
        uiModel.activeRatingBots.forEach {
            if (it.id == selectedStrategyId.value) {
                onAction(
                    when (uiModel.selectedBotsTabType) {
                        BotType.SpotGrid -> BotsHomeUiAction.GetSpotGridRatingBots
                        BotType.InfinityGrid -> BotsHomeUiAction.GetInfinityGridRatingBots
                        BotType.Martingale -> BotsHomeUiAction.GetMartingaleRatingBots
                        BotType.SmartRebalance -> BotsHomeUiAction.GetSmartRebalanceRatingBots
                    }
                )
                return@LaunchedEffect
            }
        }
    }

    // The list content receives the selectedStrategyId state holder itself rather than its current
    // value.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Bit24Theme.colors.background, shape = RectangleShape),
        content = {
            createBotsScreenLazyListContent(
                uiModel = uiModel,
                selectedStrategyId = selectedStrategyId,
                onAction = onAction
            )
        }
    )
}

/**
 * Expands only for Expanded. Any other value, including a null model, collapses the sheet.
 */
private suspend inline fun syncBottomSheet(model: BotsHomeUiModel?, bottomSheetState: BottomSheetState) {
    if (model?.strategyTutorialsBottomSheetState == BottomSheetValue.Expanded) bottomSheetState.expand()
    else bottomSheetState.collapse()
}
