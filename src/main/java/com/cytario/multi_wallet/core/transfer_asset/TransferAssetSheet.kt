package com.cytario.multi_wallet.core.transfer_asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Bottom sheet for moving a coin out of fromWallet; coin may be null, and it is passed unchanged
 * to the view model as the default.
 */
@Composable
fun TransferAssetSheet(
    fromWallet: WalletType,
    coin: AssetCoin?,
    onNavigateToNetworkChooser: (DepositMethod, AssetCoin, WalletType) -> Unit,
    onDepositIRTClicked: () -> Unit,
    onTransferSucceeded: () -> Unit,
    onDismiss: () -> Unit,
    model: TransferAssetViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()

    // Keyed on Unit so the collector starts once per composition; collectLatest drops an
    // unfinished handler if a newer event arrives.
    LaunchedEffect(Unit) {
        model.events.collectLatest {
            onTransferSucceeded()
        }
    }

    // Keyed on fromWallet only, so a change of coin alone does not resend the defaults.
    LaunchedEffect(fromWallet) {
        model.sendAction(TransferAssetUiAction.SetDefaults(fromWallet, coin))
    }
    val state = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        state = state,
        effect = model.viewEvents,
        onAction = model::sendAction,
        containerColor = Bit24Theme.colors.sheetBackground,
        topBar = {
            TransferAssetTopBar(onDismiss = onDismiss)
        },
        onEffect = { event ->
            when (event) {
                is TransferAssetUiEvent.OnShowSelectCoinModal -> {
                    // The sheet state call suspends, so it runs in the remembered scope rather
                    // than inside onEffect.
                    scope.launch { sheetState.f() }
                }

                is TransferAssetUiEvent.OnDepositIRTClicked -> {
                    onDepositIRTClicked()
                }

                is TransferAssetUiEvent.OnNavigateToNetworkChooser -> {
                    onNavigateToNetworkChooser(
                        event.DepositAssetType,
                        event.coin,
                        event.fromWallet
                    )
                }

                else -> Unit
            }
        },
        sheetContent = {
            // The sheet is hidden first, then the chosen coin is reported to the view model
            SelectBaseCurrencySheet(
                sheetState = sheetState,
                model = model,
                onCoinSelected = { selectedCoin ->
                    scope.launch {
                        // The hide is awaited before the selection is sent, so the view model sees
                        // the coin only after the sheet has closed.
                        sheetState.d()
                        model.sendAction(TransferAssetUiAction.OnSelectedBaseCurrency(selectedCoin))
                    }
                },
                onDismiss = {
                    scope.launch { sheetState.d() }
                }
            )
        }
    )
}
