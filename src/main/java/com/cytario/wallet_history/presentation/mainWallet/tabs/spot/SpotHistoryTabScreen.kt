package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryFilterRowContent
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Spot history tab with three filter sheets: the first for status, the second for coin and the
 * third for date. Every sheet change runs in the composition scope, so it is cancelled when this
 * screen leaves composition.
 */
@Composable
fun SpotHistoryTabScreen(
    navController: NavHostController,
    onDetailClicked: (id: Int) -> Unit,
    model: SpotHistoryTabViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()

    val firstSheetState = rememberBottomSheetState()
    val secondSheetState = rememberBottomSheetState()
    val thirdSheetState = rememberBottomSheetState()

    val state by model.uiState.collectAsStateWithLifecycle()

    fun openFirstSheet() = scope.launch {
        firstSheetState.expand()
    }

    fun openSecondSheet() = scope.launch {
        secondSheetState.expand()
    }

    // Opens the date sheet; it is handed to the filter content as secondSheetState, so the names
    // do not line up with what each sheet shows.
    fun openThirdSheet() = scope.launch {
        thirdSheetState.expand()
    }

    // Each filter handler collapses its sheet before sending the action, so the sheet starts
    // closing before the model reacts to the new filter.
    fun selectStatus(status: SpotStatus) = scope.launch {
        firstSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnSelectedStatus(status))
    }

    fun declineStatusFilter() = scope.launch {
        firstSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnDeclineStatusFilter)
    }

    fun closeStatusSheet() =
        scope.launch { firstSheetState.collapse() }

    fun closeCoinSheet() =
        scope.launch { secondSheetState.collapse() }

    // Sending a null coin clears the coin filter rather than picking a coin.
    fun selectNoCoin() = scope.launch {
        secondSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnSelectedCoin(null))
    }

    fun selectCoin(coin: Coin) = scope.launch {
        secondSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnSelectedCoin(coin))
    }

    fun selectDate(range: SelectedRange) = scope.launch {
        thirdSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnDateSelected(range))
    }

    // A null range clears the date filter, just as a null coin clears the coin filter.
    fun clearDate() = scope.launch {
        thirdSheetState.collapse()
        model.sendAction(SpotHistoryTabUiAction.OnDateSelected(null))
    }

    fun closeDateSheet() = scope.launch { thirdSheetState.collapse() }

    CommonScreen(
        navHostController = navController,
        uiState = state,
        events = model.events,
        sendAction = model::sendAction,
        pagingProviderLoader = remember(model) {{
                model.pageLoader()
            }
        },
        filterRowContent = {
            DepositHistoryFilterRowContent(
                openFirstSheet = ::openFirstSheet,
                openSecondSheet = ::openSecondSheet,
                openThirdSheet = ::openThirdSheet,
                secondSheetVisibility = false,
                thirdSheetVisibility = true
            )
        },
        listItemContent = remember(model) {{ item ->
                SpotHistoryListContent(item, onClick = onDetailClicked, model = model)
            }
        },
        filterBottomSheetContent = {
            SpotHistoryTabFilterBottomSheetContent(
                firstSheetState = firstSheetState,
                secondSheetState = thirdSheetState,
                coinSheetState = secondSheetState,
                selectStatus = ::selectStatus,
                declineStatusFilter = ::declineStatusFilter,
                closeStatusSheet = ::closeStatusSheet,
                closeCoinSheet = ::closeCoinSheet,
                selectNoCoin = ::selectNoCoin,
                selectCoin = ::selectCoin,
                selectDate = ::selectDate,
                clearDate = ::clearDate,
                closeDateSheet = ::closeDateSheet
            )
        }
    )
}
