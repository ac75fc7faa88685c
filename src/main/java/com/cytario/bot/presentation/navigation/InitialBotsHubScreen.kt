package com.cytario.bot.presentation.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import ir.myter.bit24.R

/**
 * The bots home tab: the bot types the exchange runs (those [activeBots] holds a state for), each
 * with what it does; choosing one asks for a new bot ([onCreatePresetClick]).
 * [navigateToBotDetail] opens a bot's details route in the root graph.
 */
@Composable
fun InitialBotsHubScreen(
    activeBots: ActiveBots,
    onCreatePresetClick: () -> Unit,
    navigateToBotDetail: (NavRoutes) -> Unit,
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
            Column(Modifier.fillMaxWidth().clickable { onCreatePresetClick() }.padding(16.dp)) {
                Bit24ProText(text = type.labelRes, style = currentTypography.title)
                Bit24ProText(
                    text = when (type) {
                        BotType.SPOT_GRID -> R.string.bots_create_spot_grid_description
                        BotType.INFINITY_GRID -> R.string.bots_create_infinity_grid_description
                        BotType.MARTINGALE -> R.string.bots_create_martingale_description
                        BotType.SMART_REBALANCE -> R.string.bots_create_smart_rebalance_description
                    },
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )
            }
        }
    }
}
