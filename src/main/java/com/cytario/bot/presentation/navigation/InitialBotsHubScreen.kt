package com.cytario.bot.presentation.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.bot.presentation.home.view.BotsCreateBotsItem
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots

/**
 * The bots home tab: the bot types the exchange runs (those [activeBots] holds a state for), each
 * with what it does (BotsCreateBotsItem, the bots home's card); choosing one or its create button
 * asks for a new bot ([onCreatePresetClick]), its tutorial button opens the strategy tutorials
 * ([onTutorialClick]). [navigateToBotDetail] opens a bot's details route in the root graph.
 */
@Composable
fun InitialBotsHubScreen(
    activeBots: ActiveBots,
    onCreatePresetClick: () -> Unit,
    navigateToBotDetail: (NavRoutes) -> Unit,
    onTutorialClick: (BotType) -> Unit,
) {
    val types = BotType.entries.filter { type ->
        when (type) {
            BotType.SPOT_GRID -> activeBots.spotGridBotsState
            BotType.INFINITY_GRID -> activeBots.infinityGridBotsState
            BotType.MARTINGALE -> activeBots.martingaleBotsState
            BotType.SMART_REBALANCE -> activeBots.smartRebalanceBotsState
        } != null
    }
    LazyColumn(Modifier.fillMaxSize().background(Bit24Theme.currentColorSystem.background)) {
        items(types) { type ->
            BotsCreateBotsItem(Modifier.clickable { onCreatePresetClick() }.padding(16.dp), type, { onTutorialClick(type) }, onCreatePresetClick)
        }
    }
}
