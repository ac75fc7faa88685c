package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeTypeChooserSheet
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Screen for one coin asset: its balance, value and price, and the deposit, withdraw and trade
 * actions, in the common screen frame.
 */
@Composable
internal fun CoinAssetDetailsScreen(
    navController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    model: CoinAssetDetailsViewModel = hiltViewModel(),
) {
    // Sheet expand and collapse are suspending calls, so clicks launch them in this
    // composition-bound scope; the jobs are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    // The trade type chooser, remembered at screen level so the content and the sheet drive the
    // same sheet.
    val mainSheetState = rememberBottomSheetState()

    // The network chooser's result is forwarded to the screen model rather than handled here, so
    // the model owns what follows a chosen network.
    resultRecipientNetworkChooser.observeResult { result ->
        (result as? NavResult.Value)?.value?.let {
            model.sendAction(CoinAssetDetailsUiAction.OnNetworkClicked(it.networks, it.selectedNetwork))
        }
    }

    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        topBar = { uiModel ->
            Bit24ProToolbar(
                title = uiModel?.symbol.orPlaceholder("-"),
                onStartClick = { model.sendAction(CoinAssetDetailsUiAction.OnBackClicked) },
            )
        },
        listContent = { uiModel, _ ->
            if (uiModel != null) {
                item {
                    CoinAssetMainDataContent(
                        uiModel = uiModel,
                        viewModel = model,
                        scope = scope,
                        sheetState = mainSheetState,
                    )
                }
            }
        },
        bottomSheetContent = { uiModel ->
            BottomSheet(state = mainSheetState) {
                TradeTypeChooserSheet(
                    symbol = uiModel?.symbol.orPlaceholder("-"),
                    otcButtonViewState = uiModel?.otcTradeButtonViewState ?: com.cytario.core.ui.component.ViewState.Disabled,
                    tradeButtonViewState = uiModel?.tradeButtonViewState ?: com.cytario.core.ui.component.ViewState.Disabled,
                    onTypeClicked = {
                        scope.launch { mainSheetState.collapse() }
                        model.sendAction(CoinAssetDetailsUiAction.OnTradeTypeClicked(it))
                    },
                    onDismissSheet = { scope.launch { mainSheetState.collapse() } },
                )
            }
        },
    )
}
