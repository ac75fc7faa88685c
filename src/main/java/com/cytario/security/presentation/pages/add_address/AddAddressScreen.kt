/*
 * Builds the add-address screen in Compose. A view-model-backed entry point passes four things to
 * a stateless content composable: the model's UI state flow, its one-off event flow, its
 * network-sheet command flow and its action sink. The content keeps two bottom sheet states, one
 * for coins and one for networks. It drives them from a remembered coroutine scope and from a
 * collector of the view model's sheet commands. Each pick is sent to the view model as an action
 * before its sheet collapses, and the keyboard is hidden before either sheet expands.
 */
package com.cytario.security.presentation.pages.add_address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.presentation.coins.LiteCoinSheetType
import com.cytario.core.presentation.coins.LiteCoinsBottomSheet
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Resolves the view model through Hilt by default and passes its flows and its sendAction method
 * reference to the content composable, which holds no view model reference itself.
 */
@Composable
fun AddAddressScreen(
    model: AddAddressViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    AddAddressScreenContent(
        navController = navController,
        state = model.uiState,
        singleEventFlow = model.looseStateFlow,
        networkSheetEmitter = model.sheetExpandFlow,
        sendAction = model::sendAction
        )
}

/**
 * Keeps both sheet states local to the composition. The network sheet is opened and closed by
 * commands from networkSheetEmitter, while the coin sheet is opened only by a tap in the form.
 */
@Composable
fun AddAddressScreenContent(
    navController: NavHostController?,
    state: StateFlow<UiState<AddAddressModel>>,
    singleEventFlow: Flow<LooseState<AddAddressModel>>,
    networkSheetEmitter: Flow<BottomSheetValue>,
    sendAction: (AddAddressAction) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val sheetState = rememberBottomSheetState()
    val networkSheetState = rememberBottomSheetState()

    // Keyed on Unit, so the collector starts once on entering composition and is not restarted by
    // recomposition. collectLatest cancels an expand or collapse still running when a newer value
    // arrives, and any value other than Expanded collapses the sheet.
    LaunchedEffect(Unit) {
        networkSheetEmitter.collectLatest {
            when (it) {
                BottomSheetValue.Expanded -> expandWithKeyboardHide(
                    keyboard = keyboardController,
                    sheet = networkSheetState
                )

                else -> hideSheet(networkSheetState)
            }
        }
    }

    // Report the network sheet's current value back to the view model
    LaunchedEffect(networkSheetState.value) {
        // Also runs at first composition, so the view model receives the sheet's starting value as
        // well as every later change, including changes caused by its own commands.
        sendAction(AddAddressAction.UpdateNetworkSheetState(networkSheetState.value))
    }

    CommonScreen(
        navController = navController,
        uiState = state.collectAsStateWithLifecycle(),
        events = singleEventFlow,
        onAction = sendAction,
        topBar = {
            AddAddressTopBar(sendAction = sendAction)
        },
        content = {
            AddAddressForm(
                model = it,
                sendAction = sendAction,
                onCoinClick = {
                    scope.launch {
                        // Opened locally rather than through the view model, so this sheet's value
                        // is never reported back.
                        expandWithKeyboardHide(
                            keyboard = keyboardController,
                            sheet = sheetState
                        )
                    }
                }
            )
        },
        bottomSheetContent = {
            CoinSheet(
                state = sheetState,
                onDismiss = { scope.launch { hideSheet(sheetState) } },
                onClose = { scope.launch { hideSheet(sheetState) } },
                onSelect = { coin: Coin ->
                    scope.launch { selectCoinAndHide(sendAction, coin, sheetState) }
                }
            )
            NetworkSheet(
                model = it,
                state = networkSheetState,
                sendAction = sendAction,
                onSelect = { network: AddressBookNetwork ->
                    scope.launch { selectNetworkAndHide(sendAction, network, networkSheetState) }
                },
                onClose = { scope.launch { hideSheet(networkSheetState) } }
            )
        }
    )
}

/**
 * Sends the selection before the suspending collapse, so the view model gets the coin even if the
 * collapse is cancelled.
 */
private suspend fun selectCoinAndHide(
    sendAction: (AddAddressAction) -> Unit,
    coin: Coin,
    sheet: BottomSheetState
) {
    sendAction(AddAddressAction.SelectCoin(coin))
    sheet.collapse()
}

/**
 * Same order as selectCoinAndHide. The collapse then changes networkSheetState.value, which the
 * reporting effect forwards to the view model.
 */
private suspend fun selectNetworkAndHide(
    sendAction: (AddAddressAction) -> Unit,
    network: AddressBookNetwork,
    sheet: BottomSheetState
) {
    sendAction(AddAddressAction.SelectNetwork(network))
    sheet.collapse()
}

/**
 * Hides the keyboard, when a controller exists in the composition, before the suspending expand
 * starts.
 */
private suspend fun expandWithKeyboardHide(
    keyboard: SoftwareKeyboardController?,
    sheet: BottomSheetState
) {
    keyboard?.hide()
    sheet.expand()
}

/**
 * Used by the dismiss and close callbacks of both sheets and by the collector's non-Expanded
 * branch.
 */
private suspend fun hideSheet(
    sheet: BottomSheetState
) {
    sheet.collapse()
}

/** The coins an address may be saved for (the whitelist's coin list); a pick is the form's (or the filter's) coin. */
@Composable
internal fun CoinSheet(
    state: BottomSheetState,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    onSelect: (Coin) -> Unit,
) {
    // The outer sheet's dismissal calls onDismiss, while the list's own dismiss calls onClose. The
    // list is always marked visible inside the sheet, with showAll off.
    Bit24ProBottomSheet(sheetState = state, onDismiss = onDismiss) {
        LiteCoinsBottomSheet(
            onDismiss = onClose,
            sheetType = LiteCoinSheetType.Whitelist,
            isVisible = true,
            showAll = false,
            onItemClicked = onSelect,
        )
    }
}
