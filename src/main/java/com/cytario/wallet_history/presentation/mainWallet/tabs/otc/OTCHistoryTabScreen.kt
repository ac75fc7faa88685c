/*
 * Shows the OTC history tab by handing the view model's lifecycle-aware UI state, one-off events
 * and action handler to CommonScreen. Every filter change or refresh flows back to the view model
 * as an OTCHistoryTabUiAction. Suspend helpers below expand or collapse a bottom sheet, and the
 * select helpers collapse it before forwarding the chosen coin or date range.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow

@Composable
internal fun OTCHistoryTabScreen(
    navController: NavHostController,
    onDetailClicked: (Any) -> Unit,
    viewModel: OTCHistoryTabViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()

    val coinSheet = rememberBottomSheetState()
    val dateSheet = rememberBottomSheetState()

    // Date and coin picks from the top bar go straight to the view model, with a null range or
    // coin passed on unchanged; a detail click sends the item's id, or an empty string when that
    // id is null.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(OTCHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            HistoryDateFilterRow(
                uiModel?.selectedDate, { range -> viewModel.sendAction(OTCHistoryTabUiAction.OnDateSelected(range)) },
                coin = uiModel?.selectedCoinSymbol,
                onCoinSelected = { coin -> viewModel.sendAction(OTCHistoryTabUiAction.OnSelectedCoin(coin)) },
            )
        },
        listContent = OTCHistoryTabContent(viewModel) { onDetailClicked(it.id.orEmpty()) },
    )

}


// Sheet helpers launched from the screen and sheet content callbacks.
internal suspend fun openSheet(state: BottomSheetState) {
    state.expand()
}

internal suspend fun closeSheet(state: BottomSheetState) {
    state.collapse()
}

internal suspend fun selectCoin(
    state: BottomSheetState,
    viewModel: OTCHistoryTabViewModel,
    coin: Coin?,
) {
    // The sheet is collapsed before the coin action is sent, so the view model gets the choice
    // only after closeSheet returns.
    closeSheet(state)
    viewModel.sendAction(OTCHistoryTabUiAction.OnSelectedCoin(coin))
}

internal suspend fun selectDate(
    state: BottomSheetState,
    viewModel: OTCHistoryTabViewModel,
    range: SelectedRange?,
) {
    closeSheet(state)
    viewModel.sendAction(OTCHistoryTabUiAction.OnDateSelected(range))
}
