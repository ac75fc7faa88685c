package com.cytario.bot.presentation.ranking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
    // changes.
    when(selectedBotType){
        // Each tab tags the click with its own BotType, which picks the create route for the copy.
        BotType.SPOT_GRID -> SpotGridRankingTabScreen(
            onClick = { item, prl ->
                viewModel.sendAction(
                    BotsRankingMainUiAction.HandleCopyBotClicked(
                        profitableBotId = item.id,
                        botType = BotType.SPOT_GRID
                    )
                )
            },
        )
        // The second lambda argument is ignored; only the item id and this tab's type are sent.
        BotType.INFINITY_GRID -> InfinityGridRankingTabScreen(
            onClick = { item, _ ->
                viewModel.sendAction(
                    BotsRankingMainUiAction.HandleCopyBotClicked(
                        profitableBotId = item.id,
                        botType = BotType.INFINITY_GRID
                    )
                )
            }
        )
        BotType.MARTINGALE -> MartingaleRankingTabScreen(
            onClick = { item, _ ->
                viewModel.sendAction(
                    BotsRankingMainUiAction.HandleCopyBotClicked(
                        profitableBotId = item.id,
                        botType = BotType.MARTINGALE
                    )
                )
            }
        )
        BotType.SMART_REBALANCE -> SmartRebalanceRankingTabScreen(
            onClick = { item, _ ->
                viewModel.sendAction(
                    BotsRankingMainUiAction.HandleCopyBotClicked(
                        profitableBotId = item.id,
                        botType = BotType.SMART_REBALANCE
                    )
                )
            }
        )
    }
}

@Composable
internal fun BotsRankingMainToolbar(
    navController: NavHostController
) {
    Bit24ProToolbar(
        titleRes = R.string.top_bots,
        titleFontStyle = currentTypography().toolbarTitle,
        containerColor = Bit24Theme.currentColorSystem().toolbarBackground,

        rightSideActionType = remember(navController) {
            // Keyed on navController, so the back action is rebuilt only when the controller
            // changes and not on every recomposition.
            RankingBackAction(
                navController = navController
            )
        }
    )
}
