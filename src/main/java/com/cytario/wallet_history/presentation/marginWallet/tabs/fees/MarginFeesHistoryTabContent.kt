package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState

@Composable
fun MarginFeesHistoryTabContent(
    navController: NavHostController,
    model: MarginFeesHistoryViewModel = hiltViewModel()
) {
    // One scope is shared by every sheet action so that all of them are launched from the same
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // There are four independent sheet states. Each one is handed only to the filter, list or
    // sheet content that uses it.
    val sheetState = rememberBottomSheetState()
    val dateSheetState = rememberBottomSheetState()
    val statusSheetState = rememberBottomSheetState()
    val coinListSheetState = rememberBottomSheetState()
    // State is collected here, so every emission of uiState recomposes CommonScreen with the new
    // value.
    val uiStateState = model.uiState.collectAsState()
    val eventsFlow = model.events

    CommonScreen(
        navController = navController,
        uiState = uiStateState,
        eventsFlow = eventsFlow,
        onAction = remember(model) { model::sendAction },
        guidanceContent = {
            GuidanceContent(
                modifier = Modifier.fillMaxSize(),
                pages = marginFeesGuidanceDataList,
            )
        },
        filtersContent = {
            MarginFeesFiltersContent(
                coroutineScope,
                sheetState,
                statusSheetState,
                dateSheetState
            )
        },
        onBack = remember(model) { model::onBack },
        enableSwipeRefresh = true,
        // Commission list; tapping an item opens its details sheet
        listContent = remember(model, coroutineScope, coinListSheetState) {
            { listScope, uiState, _ ->
                listScope.marginFeesHistoryItems(uiState, model, coroutineScope, coinListSheetState)
            }
        },
        bottomSheetContent = {
            SheetContent(
                dateSheetState,
                sheetState,
                statusSheetState,
                coinListSheetState,
                coroutineScope,
                model
            )
        }
    )

}
