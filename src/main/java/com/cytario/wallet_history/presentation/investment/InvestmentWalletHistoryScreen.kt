package com.cytario.wallet_history.presentation.investment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow

@Composable
fun InvestmentWalletHistoryContent(
    navController: NavHostController,
    uiStickyState: State<InvestmentWalletHistoryUiModel>,
    uiLooseStateFlow: Flow<InvestmentWalletHistoryUiModel>,
    sendAction: (InvestmentWalletHistoryUiAction) -> Unit,
){

    // The sheet states are remembered here rather than in the view model, so they last across
    // recompositions but reset when this composable leaves composition.
    val filterSheetState = rememberBottomSheetState()
    val coinPickerSheetState = rememberBottomSheetState()
    val dateRangeSheetState = rememberBottomSheetState()
    val transactionDetailSheetState = rememberBottomSheetState()

    // No snackbar host is given, and the built-in top app bar is switched off so that only the
    // custom top bar shows.
    CommonScreen(
        navController = navController,
        snackbarHostState = null,
        uiAtomicState = uiStickyState,
        uiStateFlow = uiLooseStateFlow,
        sendAction = sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        mainColorBack = Bit24Theme.currentColorSystem.background,
        isFcmForeground = false,
        isTopAppBar = false,
        onRefresh = { sendAction(InvestmentWalletHistoryUiAction.OnRefresh) },
        topBar = {
            InvestmentWalletHistoryTopBar(sendAction = sendAction)
        },
        content = { uiModel ->
            InvestmentWalletHistoryList(uiModel = uiModel, sendAction = sendAction)
        },
        showBottomSheets = { uiModel ->
            // Keep each sheet's visibility in line with the ui model flags
            LaunchedEffect(uiModel.showFilterSheet) {
                // Keyed on the flag alone, so the effect restarts only when the flag flips, and a
                // sheet already in the requested position is not animated again.
                if (uiModel.showFilterSheet) filterSheetState.expand() else filterSheetState.collapse()
            }
            LaunchedEffect(uiModel.showCoinPickerSheet) {
                if (uiModel.showCoinPickerSheet) coinPickerSheetState.expand() else coinPickerSheetState.collapse()
            }
            LaunchedEffect(uiModel.showDatePickerSheet) {
                if (uiModel.showDatePickerSheet) dateRangeSheetState.expand() else dateRangeSheetState.collapse()
            }
            LaunchedEffect(uiModel.showTransactionDetailSheet) {
                // Only the transaction-detail flag drives this sheet, so setting the flag back to
                // false is the one way to close it from the model.
                if (uiModel.showTransactionDetailSheet) transactionDetailSheetState.expand()
                else transactionDetailSheetState.collapse()
            }

            InvestmentWalletHistoryBottomSheets(
                filterSheetState = filterSheetState,
                coinPickerSheetState = coinPickerSheetState,
                dateRangeSheetState = dateRangeSheetState,
                transactionDetailSheetState = transactionDetailSheetState,
                sendValue = sendAction
            )
        }
    )

}

@Composable
fun InvestmentWalletHistoryScreen(
    navController: NavHostController,
    model: InvestmentWalletHistoryViewModel = hiltViewModel(),
){

    // Collected with lifecycle awareness, so collection pauses while the screen is below the
    // started state.
    val uiAtomicState = model.uiAtomicState.collectAsStateWithLifecycle()

    // The atomic state is passed as the sticky state and the plain flow as the loose one, and
    // CommonScreen gets them under those names.
    InvestmentWalletHistoryContent(
        navController = navController,
        uiStickyState = uiAtomicState,
        uiLooseStateFlow = model.uiStateFlow,
        sendAction = model::sendAction
    )

}
