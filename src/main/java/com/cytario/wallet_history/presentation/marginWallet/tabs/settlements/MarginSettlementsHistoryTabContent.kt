/*
 * Shows the settlements tab of margin wallet history by handing a view model to CommonScreen.
 * CommonScreen renders from the collected uiState flow and receives events from looseStateFlow.
 * User choices go back through sendAction, including date-range and coin picks from the filter row
 * in the top bar.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow

/**
 * If the caller passes no model, Hilt supplies one from the nearest ViewModelStoreOwner, so
 * recomposition reuses the same instance.
 */
@Composable
fun MarginSettlementsHistoryTabContent(
    navController: NavHostController,
    model: MarginSettlementsHistoryViewModel = hiltViewModel()
){
    val scope = rememberCoroutineScope()
    val filterSheetState = rememberBottomSheetState()
    val dateSheetState = rememberBottomSheetState()

    // The top bar's state is nullable, so the filter row gets null date and coin until a state
    // exists.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = { state ->
            // The date and coin filters.
            HistoryDateFilterRow(
                state?.selectedDate, { range -> model.sendAction(MarginSettlementsHistoryUiAction.OnDateSelected(range)) },
                coin = state?.selectedCoin?.symbol,
                onCoinSelected = { coin -> model.sendAction(MarginSettlementsHistoryUiAction.OnSelectedCoin(coin)) },
            )
        },
        emptyContent = { Column { DeclineFiltersContent(model) } },
        listContent = ContentLambda(model),
    )
}
