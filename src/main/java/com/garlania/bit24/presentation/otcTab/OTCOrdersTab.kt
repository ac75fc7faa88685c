package com.garlania.bit24.presentation.otcTab

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.services.lite.otc.domain.entity.Coin
import com.garlania.bit24.presentation.otcTab.component.OTCHistoryOrderItem
import ir.myter.bit24.R
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState

/**
 * Hosts the OTC orders tab, wiring the view model's state, events and actions into CommonScreen
 * along with the date-range and filter sheets.
 */
@Composable
fun OTCOrdersTab(
    resultRecipientSelectCoin: ResultRecipient<NavRoutes.Trade.SelectCoinBottomSheetRoute, Coin>,
    navHostController: NavHostController,
    model: OTCTabViewModel = hiltViewModel(),
) {
    // The scope and both sheet states are remembered here so the switches and the sheet content
    // share the same instances across recompositions.
    val coroutineScope = rememberCoroutineScope()
    val dateRangePickerBottomSheetState = rememberBottomSheetState()
    val filterBottomSheetState = rememberBottomSheetState()

    // The chosen coin's symbol is forwarded; a picker closed without a coin sends a null symbol.
    resultRecipientSelectCoin.observeResult(onAbort = { model.sendAction(OTCTabUiAction.OnCoinSelected(null)) }) {
        if (it is NavResult.Value) model.sendAction(OTCTabUiAction.OnCoinSelected(it.value.symbol))
    }

    CommonScreen(
        navController = navHostController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        shape = RoundedCornerShape(
            topStart = currentProDimensions().cornerRadius,
            topEnd = currentProDimensions().cornerRadius
        ),
        onRefresh = remember(model) {
            { model.sendAction(OTCTabUiAction.OnRefresh) }
        },
        emptyContent = { Bit24ProEmptyView(titleResId = if (it?.hasFilters == true) R.string.noItemFound else R.string.still_no_orders) },
        listContent = { uiModel, _ ->
            val orders = uiModel?.pagingState?.items.orEmpty()
            items(orders.size) { index ->
                val order = orders[index]
                OTCHistoryOrderItem(item = order, onClick = { model.sendAction(OTCTabUiAction.OnOrderDetailsClicked(order)) })
                // The next page is asked for when the last loaded order shows.
                if (index == orders.lastIndex && uiModel?.pagingState?.endReached == false && !uiModel.pagingState.isLoading) {
                    LaunchedEffect(orders.size) { model.sendAction(OTCTabUiAction.GetHistories) }
                }
            }
        },
    )
}
