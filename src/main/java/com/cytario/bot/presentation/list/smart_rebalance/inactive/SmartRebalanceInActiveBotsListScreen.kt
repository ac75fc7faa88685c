/*
 * Builds the inactive smart-rebalance bot list screen on the shared CommonScreen and wires it to
 * the view model's state, actions, refresh and text filter. A market-filter bottom sheet is held
 * in local state. The filter button expands that sheet. The sheet's callbacks use the extension
 * helpers in this package to collapse it and, when a market is picked or reset, send a filter
 * change action to the view model.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState

/**
 * The view model defaults to a Hilt-provided instance, so callers pass one only to override it.
 */
@Composable
fun SmartRebalanceInActiveBotsListScreen(
    navHostController: NavHostController,
    onBack: () -> Unit,
    viewModel: SmartRebalanceInActiveBotsListViewModel = hiltViewModel()
) {
    val lazyListState: LazyListState = rememberLazyListState()
    // One scope, remembered across recompositions, is shared by every sheet helper, so their
    // coroutines are tied to this composable's time in the composition.
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()
    // The sheet lambda reads selectedMarketFilter and marketList from uiState.value directly, not
    // from the lifecycle-collected state passed as state.
    CommonScreen(
        state = viewModel.uiState.collectAsStateWithLifecycle(),
        actions = viewModel.actions,
        reducer = viewModel::sendAction,
        blurBg = false,
        backTopColor = Bit24Theme.currentColorSystem().screenTopBackground,
        isRefreshEnabled = true,
        onRefresh = { viewModel.refresh() },
        lazyListState = lazyListState,
        shape = RoundedCornerShape(
            topStart = currentProDimensions().cornerRadius,
            topEnd = currentProDimensions().cornerRadius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        onFilter = { sheetState.expandSheet(scope) },
        screenContent = {
            ScreenContent(viewModel, onBack)
        },
        navHostController = navHostController,
        onFilterChange = viewModel::onFilterText,
        screenBottomSheet = {
            BotListBottomSheet(
                state = sheetState,
                selectedChip = viewModel.uiState.value.selectedMarketFilter,
                onSelect = {sheetState.selectMarketFilter(it, scope, viewModel)},
                marketList = viewModel.uiState.value.marketList,
                onHideSheet = { sheetState.hideSheet(scope) },
                onResetSelect = { sheetState.resetMarketFilter(scope, viewModel) },
                enableMarketList = true,
                selectedMarketPair = viewModel.uiState.value.selectedMarketFilter
            )
        }
    )
}
