/*
 * Builds the address filter screen, where a Hilt-provided view model supplies its UI state,
 * one-off events and action sink to a content composable that does not depend on the view model.
 * The content keeps three bottom sheet states (coin, withdraw type and address type) and one
 * coroutine scope. A form click launches a helper that expands the matching sheet. A sheet
 * callback launches a helper that sends the picked value as an action and then collapses that
 * sheet.
 */
package com.cytario.security.presentation.pages.filter_address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.pages.add_address.CoinSheet
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Composable
fun FilterAddressScreen(
    model: FilterAddressViewModel = hiltViewModel(),
) {
    // The controller is typed nullable, so the content composable and CommonScreen must handle a
    // missing controller.
    val navController: NavHostController? = LocalNavController.current

    FilterAddressScreenContent(
        navController = navController,
        state = model.uiState,
        singleEventFlow = model.looseStateFlow,
        sendAction = model::sendAction
    )
}

/**
 * This composable depends only on the state flows and the action callback, not on the view model
 * type.
 */
@Composable
fun FilterAddressScreenContent(
    navController: NavHostController?,
    state: StateFlow<UiState<FilterAddressModel>>,
    singleEventFlow: Flow<LooseState<FilterAddressModel>>,
    sendAction: (FilterAddressAction) -> Unit
) {

    // Sheets
    val scope = rememberCoroutineScope()
    // Each state is remembered once here and shared by the click in content that opens a sheet and
    // the sheet itself in bottomSheetContent. If the state were created inside those lambdas, the
    // opener and the sheet would each hold a different state.
    val coinSheetState = rememberBottomSheetState()
    val withdrawTypeSheetState = rememberBottomSheetState()
    val addressTypeSheetState = rememberBottomSheetState()

    // The UI state is collected only while the lifecycle is at least started. The value that
    // content and both type sheets receive as it comes from CommonScreen.
    CommonScreen(
        navController = navController,
        uiState = state.collectAsStateWithLifecycle(),
        events = singleEventFlow,
        onAction = sendAction,
        topBar = {
            FilterAddressTopBar(sendAction = sendAction)
        },
        content = {
            FilterAddressForm(
                model = it,
                sendAction = sendAction,
                onCoinClick = { scope.launch { CoinSheetHide(coinSheetState).run() } },
                onWithdrawTypeClick = { scope.launch { WithdrawTypeSheetHide(withdrawTypeSheetState).run() } },
                onAddressTypeClick = { scope.launch { AddressTypeSheetHide(addressTypeSheetState).run() } }
            )
        },
        bottomSheetContent = {
            CoinSheet(
                state = coinSheetState,
                onDismiss = { scope.launch { CoinSheetCollapse(coinSheetState).run() } },
                onClose = { scope.launch { CoinSheetCollapse(coinSheetState).run() } },
                onSelect = { coin -> scope.launch { SelectCoin(sendAction, coin, coinSheetState).run() } }
            )
            WithdrawTypeSheet(
                model = it,
                state = withdrawTypeSheetState,
                onWithdrawTypeSelected = { withdrawType ->
                    scope.launch { SelectWithdrawType(sendAction, withdrawType, withdrawTypeSheetState).run() }
                },
                onDismiss = { scope.launch { WithdrawTypeSheetCollapse(withdrawTypeSheetState).run() } }
            )
            AddressTypeSheet(
                model = it,
                state = addressTypeSheetState,
                onAddressTypeSelected = { addressType ->
                    scope.launch { SelectAddressType(sendAction, addressType, addressTypeSheetState).run() }
                },
                onDismiss = { scope.launch { AddressTypeSheetCollapse(addressTypeSheetState).run() } }
            )
        }
    )
}
