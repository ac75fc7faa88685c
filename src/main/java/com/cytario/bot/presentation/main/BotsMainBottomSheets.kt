/*
 * Renders one of two bottom sheets for the bots main screen, chosen by `kindOf`. Kind 0 shows the
 * "more" sheet for the selected bot type. Its title comes from the current route, and its video,
 * tutorial-list and FAQ entries are switched on by the state stored for that type. Any other kind
 * shows the strategy picker, with one flag per bot type. Callbacks are wrapped in `remember` so
 * they are not rebuilt on every recomposition.
 */
package com.cytario.bot.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.component.BotsMoreBottomSheet
import com.cytario.bot.presentation.component.SelectStrategyBottomSheet
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.util.common.ext.isNotEmptyList
import ir.myter.bit24.R

class BotsMainBottomSheets(
    private val uiModel: BotsMainUiModel,
    private val viewModel: BotsMainViewModel,
    private val kindOf: Int,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 is the "more" sheet, and every other value falls through to the strategy picker.
        when (kindOf) {
            0 -> {
                val route = uiModel.currentRoute
                val botType = uiModel.selectedBotType
                // The sheet title follows the screen that is currently shown.
                val titleRes = when {
                    // This route is matched by type, so any argument matches. The three routes
                    // below use `==` against an instance built with `null`, so they match only
                    // routes equal to that instance.
                    route is NavRoutes.Bots.CreateSpotGridBotNav -> R.string.bots_spot_grid
                    route == NavRoutes.Bots.CreateInfinityGridBotNav(null) -> R.string.bots_infinity_grid
                    route == NavRoutes.Bots.CreateMartingaleBotNav(null) -> R.string.bots_martingale
                    route == NavRoutes.Bots.CreateSmartRebalanceBotNav(null) -> R.string.bots_smart_rebalance
                    else -> R.string.bots_home
                }
                val title = stringResource(titleRes)
                // This is false when no bot type is selected, when that type has no state, or when
                // its `video` is null.
                val hasVideo = botType?.let { uiModel.botsStateFor(it) }?.video != null
                val onVideoClick = remember(viewModel) { MainActionInvoker(viewModel, 0) }
                val hasItems = botType?.let { uiModel.botsStateFor(it) }?.tutorialList.isNotEmptyList()
                // The lambda reads `botType` from this composition. It is rebuilt only when
                // `uiModel` or `viewModel` changes, and it does nothing when `botType` is null.
                val onItemsClick = remember(uiModel, viewModel) { { botType?.let { viewModel.sendAction(BotsMainUiAction.NavigateToBotsGuidance(it)) }; Unit } }
                val hasText = botType?.let { uiModel.botsStateFor(it) }?.faqUrl != null
                val onTextClick = remember(viewModel) { MainActionInvoker(viewModel, 1) }
                val onDismiss = remember(viewModel) { MainActionInvoker(viewModel, 2) }
                BotsMoreBottomSheet(
                    title,
                    hasVideo,
                    onVideoClick,
                    hasItems,
                    onItemsClick,
                    hasText,
                    onTextClick,
                    onDismiss,
                )
            }

            else -> {
                // Each flag is true only when `uiModel` holds a state for that bot type.
                val hasSpotGrid = uiModel.botsStateFor(BotType.SPOT_GRID) != null
                val hasInfinityGrid = uiModel.botsStateFor(BotType.INFINITY_GRID) != null
                val hasMartingale = uiModel.botsStateFor(BotType.MARTINGALE) != null
                val hasSmartRebalance = uiModel.botsStateFor(BotType.SMART_REBALANCE) != null
                // Picking a strategy sends `StrategySelected` with the chosen `BotType` through
                // the handler's kind 0.
                val onStrategySelected = remember(viewModel) { BotsMainActionHandler(viewModel, 0) }
                val onDismiss = remember(viewModel) { MainActionInvoker(viewModel, 3) }
                SelectStrategyBottomSheet(
                    onStrategySelected,
                    hasSpotGrid,
                    hasInfinityGrid,
                    hasMartingale,
                    hasSmartRebalance,
                    onDismiss,
                )
            }
        }
    }
}
