package com.cytario.bot.presentation.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import com.cytario.bot.presentation.navigation.BotsMainGraph
import com.cytario.bot.presentation.component.SelectStrategyBottomSheet
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.OnlineVideoPlayerDialog
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheet
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import com.cytario.services.bot.domain.entity.bots.BotType

/**
 * Hosts the bots section: its tabs over an inner nav host (BotsMainGraph), driven by the state and
 * effects of the given view model.
 */
@Composable
internal fun BotsMainScreen(
    navHostController: NavHostController,
    type: BotType?,
    navigatedToDeepLink: () -> Unit,
    model: BotsMainViewModel,
) {
    // A separate controller for the nested graph; navHostController stays the outer one and is
    // passed on for leaving this section.
    val navController = rememberNavController()
    // Starts true so the sheet shows until route tracking finds a details or guidance screen.
    val isSheetVisible = remember { mutableStateOf(true) }
    val state = model.uiState.collectAsState()
    val backStackEntryState = navController.currentBackStackEntryAsState()
    // Each change of the inner destination is reported, which keeps the selected tab in step.
    LaunchedEffect(backStackEntryState.value) {
        state.value.uiModel?.let { RouteTrackingEffect(it, model, backStackEntryState, isSheetVisible) }
    }

    // Tab routes go to the inner controller; routes of the root graph to the outer one.
    CommonScreen(
        navController = navController,
        secondaryNavController = navHostController,
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        bottomBar = { uiModel ->
            uiModel?.let { BotsMainBottomBar(it) { itemId -> model.sendAction(BotsMainUiAction.BottomBarClicked(itemId)) } }
        },
    ) { uiModel ->
        BotsMainGraph(
            navHostController = navController,
            mainNavHostController = navHostController,
            activeBots = uiModel.activeBots ?: ActiveBots(),
            navigatedToDeepLink = navigatedToDeepLink,
            selectedBotType = type,
            onSelectNewBotType = { model.sendAction(BotsMainUiAction.ShowMoreBottomSheet(it)) },
            onCreatePresetClick = { model.sendAction(BotsMainUiAction.ShowStrategySelection) },
            onStrategyTutorialClick = { model.sendAction(BotsMainUiAction.ShowStrategyTutorial) },
            modifier = Modifier.fillMaxSize(),
        )
        // The strategy choice the home's bot types open; a type picked opens its create form.
        if (uiModel.strategySelectionVisible) {
            SelectStrategyBottomSheet(
                { model.sendAction(BotsMainUiAction.StrategySelected(it)) },
                uiModel.botsStateFor(BotType.SPOT_GRID) != null,
                uiModel.botsStateFor(BotType.INFINITY_GRID) != null,
                uiModel.botsStateFor(BotType.MARTINGALE) != null,
                uiModel.botsStateFor(BotType.SMART_REBALANCE) != null,
                { model.sendAction(BotsMainUiAction.DismissStrategySelection) },
            )
        }
        // The strategy tutorials sheet (the bots landing's posts) the home's tutorial buttons open.
        if (uiModel.strategyTutorialVisible) {
            val tutorialsSheet = rememberBottomSheetState()
            LaunchedEffect(Unit) { tutorialsSheet.expand() }
            Bit24ProBottomSheet(sheetState = tutorialsSheet, onDismiss = { model.sendAction(BotsMainUiAction.DismissStrategyTutorial) }) {
                BotsTutorialsBottomSheet(navHostController = navHostController, type = uiModel.selectedBotType) {
                    model.sendAction(BotsMainUiAction.DismissStrategyTutorial)
                }
            }
        }
        // The more sheet of the type picked (its video, tutorials and FAQ), and its video.
        if (uiModel.moreBottomSheetVisible) BotsMainBottomSheets(uiModel, model, 0)()
        val video = uiModel.selectedBotType?.let { uiModel.botsStateFor(it) }?.video
        if (uiModel.tutorialVideoVisible && video != null) {
            OnlineVideoPlayerDialog(R.string.bots_video_tutorial, video.title, video.url, video.cover, {}, { model.sendAction(BotsMainUiAction.DismissTutorialVideoDialog) })
        }
    }
}

/** The hub's tabs: home, ranking and my bots; the selected one is marked. */
@Composable
private fun BotsMainBottomBar(model: BotsMainUiModel, onClick: (String) -> Unit) {
    Row(Modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem.background)) {
        model.bottomBarItems.forEach { item ->
            val selected = item == model.selectedBottomBarItem
            Bit24ProText(
                modifier = Modifier.weight(1f).clickable { onClick(item.id) }.padding(vertical = 12.dp),
                text = item.titleRes,
                textAlign = TextAlign.Center,
                color = if (selected) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary,
            )
        }
    }
}
