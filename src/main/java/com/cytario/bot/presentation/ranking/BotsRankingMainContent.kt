package com.cytario.bot.presentation.ranking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.cytario.bot.presentation.ranking_details.RankingDetailsSheet
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.InfinityGridRankingTabScreen
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabScreen
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabScreen
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

@Composable
internal fun BotsRankingMainContent(
    selectedBotType: BotType,
    viewModel: BotsRankingMainViewModel
){
    // Only the selected tab's screen is composed; the others leave composition when the tab
    // changes. A bot's row opens its details sheet; its copy button (there or in the sheet) opens
    // the create form of the tab's type, filled from that bot.
    val details = remember { mutableStateOf<Pair<String, BotType>?>(null) }
    val onCopy = { id: String -> viewModel.sendAction(BotsRankingMainUiAction.HandleCopyBotClicked(profitableBotId = id, botType = selectedBotType)) }
    when(selectedBotType){
        BotType.SPOT_GRID -> SpotGridRankingTabScreen(
            onCopyBotClicked = { onCopy(it.botId.toString()) },
            onDetailsClicked = { details.value = it.botId.toString() to BotType.SPOT_GRID },
        )
        BotType.INFINITY_GRID -> InfinityGridRankingTabScreen(
            onCopyBotClicked = { onCopy(it.botId.toString()) },
            onDetailsClicked = { details.value = it.botId.toString() to BotType.INFINITY_GRID },
        )
        BotType.MARTINGALE -> MartingaleRankingTabScreen(
            onCopyBotClicked = { onCopy(it.botId.toString()) },
            onDetailsClicked = { details.value = it.botId.toString() to BotType.MARTINGALE },
        )
        BotType.SMART_REBALANCE -> SmartRebalanceRankingTabScreen(
            onCopyBotClicked = { onCopy(it.botId.toString()) },
            onDetailsClicked = { details.value = it.botId.toString() to BotType.SMART_REBALANCE },
        )
    }
    details.value?.let { (id, type) ->
        RankingDetailsSheet(botId = id, botType = type, onDismiss = { details.value = null }, onCopy = { details.value = null; onCopy(id) })
    }
}

@Composable
internal fun BotsRankingMainToolbar(
    navController: NavHostController
) {
    Bit24ProToolbar(
        titleResId = R.string.top_bots,
        // Back steps out of the ranking.
        onStartClick = { navController.navigateUp() }
    )
}
