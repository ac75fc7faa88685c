package com.garlania.bit24.presentation.otcTab

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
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
    resultRecipientSelectCoin: ResultRecipient<SelectCoinView, List<CoinEntity>>,
    navHostController: NavHostController,
    model: OTCTabViewModel = hiltViewModel(),
) {
    // The scope and both sheet states are remembered here so the switches and the sheet content
    // share the same instances across recompositions.
    val coroutineScope = rememberCoroutineScope()
    val dateRangePickerBottomSheetState = rememberBottomSheetState()
    val filterBottomSheetState = rememberBottomSheetState()

    // Only the first selected coin is forwarded; an empty or null result sends a null symbol.
    resultRecipientSelectCoin.observeResult {
        model.sendAction(OTCTabUiAction.OnCoinSelected(it?.get(0)?.symbol))
    }

    CommonScreen(
        navHostController = navHostController,
        uiState = model.uiState.collectAsState(),
        uiEvent = model.events,
        onClicked = remember(model) { model::sendAction },
        sheetBackgroundColor = null,
        horizontalSwipeRefreshPaddings = true,
        shape = RoundedCornerShape(
            topStart = currentProDimensions().cornerRadius,
            topEnd = currentProDimensions().cornerRadius
        ),
        containsSwitches = {
            OTCOrdersContainsSwitches(
                coroutineScope = coroutineScope,
                filterBottomSheetState = filterBottomSheetState,
                dateRangePickerBottomSheetState = dateRangePickerBottomSheetState,
                model = model
            )
        },
        onSuccess = {
            OTCOrdersTabOnSuccess(
                model = model
            )
        },
        swipeRefresh = remember(model) {
            { model.sendAction(OTCTabUiAction.OnRefresh) }
        },
        sheetContent = {
            OTCOrdersTabSheetContent(
                dateRangePickerBottomSheetState = dateRangePickerBottomSheetState,
                filterBottomSheetState = filterBottomSheetState,
                coroutineScope = coroutineScope,
                model = model
            )
        }
    )
}
