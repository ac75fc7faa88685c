package com.cytario.bot.presentation.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.list.martingale.active.MartingaleActiveBotsListUiAction
import com.cytario.bot.presentation.list.martingale.active.MartingaleActiveBotsListViewModel
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListViewModel
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

/**
 * The my bots tab: the user's active spot grid and martingale bots, paged, each with its pair,
 * investment and running time, and a button that finishes it.
 */
@Composable
fun BotsMyHubScreen(
    mainNavHostController: NavHostController,
    selectedBotType: BotType?,
    onSelectNewBotType: (BotType) -> Unit,
    model: SpotGridActiveBotsListViewModel = hiltViewModel(),
    martingale: MartingaleActiveBotsListViewModel = hiltViewModel(),
) {
    val martingaleBots = martingale.uiState.collectAsState().value.uiModel?.activeBotsListPagingState
    CommonScreen(
        navController = mainNavHostController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
    ) { uiModel ->
        Bit24ProText(modifier = Modifier.padding(16.dp), text = R.string.my_bots_active_bots)
        val paging = uiModel.activeBotsListPagingState
        if (paging.isEmpty && martingaleBots?.items.isNullOrEmpty()) {
            Bit24ProText(modifier = Modifier.padding(16.dp), text = R.string.bots_empty_view_description)
        }
        LazyColumn(Modifier.fillMaxSize().background(Bit24Theme.currentColorSystem.background)) {
            items(paging.items, key = { it.id }) { bot ->
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Bit24ProText(text = "${bot.baseCoinSymbol}/${bot.quoteCoinSymbol}")
                        Bit24ProText(text = "${bot.amount.toPlainString()} ${bot.quoteCoinSymbol}", color = Bit24Theme.currentColorSystem.textSecondary)
                    }
                    Bit24ProNewButton(
                        text = R.string.finish,
                        onClick = { model.sendAction(SpotGridActiveBotsListUiAction.FinishBot(bot.id)) },
                    )
                }
            }
            // The active martingale bots, each with its pair and investment.
            items(martingaleBots?.items.orEmpty(), key = { "martingale-" + it.id }) { bot ->
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Bit24ProText(text = "${bot.baseCoinSymbol}/${bot.quoteCoinSymbol}", color = Bit24Theme.currentColorSystem.textPrimary)
                        Bit24ProText(text = "${bot.amount.toPlainString()} ${bot.quoteCoinSymbol}", color = Bit24Theme.currentColorSystem.textSecondary)
                    }
                    Bit24ProNewButton(
                        text = R.string.finish,
                        onClick = { martingale.sendAction(MartingaleActiveBotsListUiAction.FinishBot(bot.id)) },
                    )
                }
            }
        }
    }
}
