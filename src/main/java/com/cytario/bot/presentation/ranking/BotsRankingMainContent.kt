package com.cytario.bot.presentation.ranking

import androidx.compose.runtime.Composable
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
    // changes. A bot's card opens its sheet, whose copy opens the create form of the tab's type,
    // filled from that bot.
    val onCopy = { id: String -> viewModel.sendAction(BotsRankingMainUiAction.HandleCopyBotClicked(profitableBotId = id, botType = selectedBotType)) }
    when(selectedBotType){
        BotType.SPOT_GRID -> SpotGridRankingTabScreen(
            onCopyBotClicked = { onCopy(it.botId.toString()) },
        )
        BotType.INFINITY_GRID -> InfinityGridRankingTabScreen(
            onCopyBotClicked = { onCopy(it.botId.toString()) },
        )
        BotType.MARTINGALE -> MartingaleRankingTabScreen(
            onCopyBotClicked = { onCopy(it.botId.toString()) },
        )
        BotType.SMART_REBALANCE -> SmartRebalanceRankingTabScreen(
            onCopyBotClicked = { onCopy(it.botId.toString()) },
        )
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
