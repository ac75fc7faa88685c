/*
 * Shows ranked bots for one bot type at a time, with a row of tabs (one for each BotType entry)
 * above BotsRankingMainContent for the selected type. On first composition it sends
 * GetActiveRatingStrategies with the caller's activeBots. CommonScreen then renders the view
 * model's ui state and events and passes the loaded state to the content block. A tab click goes
 * through BotsRankingMainFunction.ChangeSelectedBotTab with that tab's index.
 */
package com.cytario.bot.presentation.ranking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProText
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

    // Keyed on Unit, so this is sent once while the screen stays composed. A different activeBots
    // passed in later is not sent again.
    LaunchedEffect(key1 = Unit) {
        model.sendAction(BotsRankingMainUiAction.GetActiveRatingStrategies(activeBots = activeBots))
    }

    CommonScreen(
        navController = mainNavController,
        secondaryNavController = navHostController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
    ) { loadedState ->
        // The tabs: one a bot type (in BotType.fromIndex's order); the selected one is marked.
        val onTabSelected = remember(model) { BotsRankingMainFunction.ChangeSelectedBotTab(model) }
        Row(Modifier.fillMaxWidth()) {
            // A tab's index is its position in BotType.entries, so clicking the third entry passes
            // 2. Weight 1f gives each tab an equal share of the width.
            BotType.entries.forEachIndexed { index, type ->
                Bit24ProText(
                    modifier = Modifier.weight(1f).clickable { onTabSelected(index) }.padding(vertical = 12.dp),
                    text = type.labelRes,
                    textAlign = TextAlign.Center,
                    color = if (type == loadedState.selectedBotsTabType) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary,
                )
            }
        }
        // The content gets the same view model, so its actions and the tabs share one ui state.
        BotsRankingMainContent(selectedBotType = loadedState.selectedBotsTabType, viewModel = model)
    }
}
