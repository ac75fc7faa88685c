package com.cytario.bot.presentation.ranking.tabs.smart_rebalance

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Copying a bot is allowed only while enabled is true. The filter row is shown according to
 * visible.
 */
@Composable
fun SmartRebalanceRankingTabScreen(
  enabled: Boolean = true,
  visible: Boolean = true,
  onCopyBotClicked: (botVisibilityId: String, marketType: String) -> Unit,
  viewModel: SmartRebalanceRankingTabViewModel = hiltViewModel(),
) {

  // This scope is tied to the composition. The suspending sheet expand and collapse calls run here
  // because the click callbacks cannot suspend.
  val scope = rememberCoroutineScope()
  // Each sheet keeps its own remembered state, so opening one sheet does not touch the others. The
  // sort button opens this sheet, which the sort callbacks also close.
  val robotAmountState = rememberBottomSheetState()
  val tradingProfitState = rememberBottomSheetState()
  val leverageState = rememberBottomSheetState()

  CommonScreen(
    uiState = viewModel.uiState.collectAsStateWithLifecycle(),
    events = viewModel.events,
    sendAction = viewModel::sendAction,
    shouldDisplayDefaultBackgroundColor = false,
    isLoadingEnabled = false,
    shape = RoundedCornerShape(topStart = MaterialTheme.currentProDimensions.cornerRadius,
      topEnd = MaterialTheme.currentProDimensions.cornerRadius,
    ),
    isRefreshEnabled = true,
    onBotItemTapped = null,
    isNewListEnabled = false,
    navController = LocalNavResumedState.current,
    onRefresh = { viewModel.refresh() },
    onMessageRead = null,
    // Each filter button opens its own bottom sheet
    filterSection = {
      RankingFilterSection(
        visible = visible,
        onSortClicked = { scope.launch { robotAmountState.expand() } },
        onFilterClicked = { scope.launch { tradingProfitState.expand() } },
        onInfoClicked = { scope.launch { leverageState.expand() } },
      )
    },
    bottomImage = null,
    listContent = { bots, index ->
      smartRebalanceRankingItems(
        bots = bots,
        index = index,
        isCopyEnabled = enabled,
        viewModel = viewModel,
        onCopyBotClicked = onCopyBotClicked,
      )
    },
    // Sheets are collapsed before the chosen sort or filter is sent to the view model
    bottomSheets = {
      RankingBottomSheets(
        robotAmountState = robotAmountState,
        tradingProfitState = tradingProfitState,
        leverageState = leverageState,
        onRobotAmountClose = { scope.launch { robotAmountState.collapse() } },
        onTradingProfitClose = { scope.launch { tradingProfitState.collapse() } },
        onLeverageClose = { scope.launch { leverageState.collapse() } },
        onSortTypeSelected = { sortType ->
          scope.launch {
            // The collapse call suspends until the sheet is hidden, so the sort action is sent
            // only after the sheet has closed. If the scope is cancelled first, the action is
            // never sent.
            robotAmountState.collapse()
            viewModel.sendAction(SmartRebalanceRankingTabUiAction.SetRankingFilterType(sortType))
          }
        },
        onSortClose = { scope.launch { robotAmountState.collapse() } },
        onFilterApplied = { activeTimeFilter, profitFilter ->
          scope.launch {
            // The filter pair is sent only after the sheet finishes collapsing, in this
            // coroutine's order. Swapping the two steps would refresh the list while the sheet is
            // still on screen.
            tradingProfitState.collapse()
            viewModel.sendAction(
              SmartRebalanceRankingTabUiAction.SetRatingBotsFilter(activeTimeFilter, profitFilter)
            )
          }
        },
        onFilterDeclined = {
          scope.launch {
            // Declining collapses the sheet first, like applying does, and then sends the decline
            // action instead of a filter.
            tradingProfitState.collapse()
            viewModel.sendAction(SmartRebalanceRankingTabUiAction.DeclineRatingBotsFilter)
          }
        },
        onFilterClose = { scope.launch { tradingProfitState.collapse() } },
      )
    },
  )
}
