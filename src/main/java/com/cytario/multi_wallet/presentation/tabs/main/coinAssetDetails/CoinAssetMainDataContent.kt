/*
 * Shows the coin's main summary card inside a lazy list item. It maps ui model fields into
 * CoinAssetMainData and turns the card's button clicks into view model actions or a sheet
 * expansion. Both the chart and its button follow showAssets, and the card receives the IRT flag
 * as its availability. Deposit and trade behave differently for IRT than for a coin.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.CoinAssetMainData
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.CoinAssetMainDataContent(
    uiModel: CoinAssetDetailsUiModel,
    viewModel: CoinAssetDetailsViewModel,
    scope: CoroutineScope,
    sheetState: BottomSheetState,
) {
    CoinAssetMainData(
        symbol = uiModel.symbol.orPlaceholder("-"),
        value = uiModel.assetDetails?.value.orPlaceholder("-"),
        isAvailable = uiModel.isIrt,
        valueInIrt = uiModel.assetDetails?.valueInIrt.orPlaceholder("-"),
        model = uiModel.assetCoin?.logo,
        withdrawButtonViewState = uiModel.withdrawButtonViewState,
        depositButtonViewState = uiModel.depositButtonViewState,
        showChartButton = uiModel.showAssets,
        showChart = uiModel.showAssets,
        availableAsset = uiModel.assetDetails?.availableValue.orPlaceholder("-"),
        lockedAsset = uiModel.assetDetails?.locked.orPlaceholder("-"),
        currentPrice = uiModel.assetDetails?.eachPriceInIrt.orPlaceholder("-"),
        currentPriceChangePercent = uiModel.assetDetails?.change24hr.orPlaceholder("-"),
        // IRT's deposit goes straight to the cash deposit; a coin's first records the side, then
        // opens the network chooser.
        onDepositClicked = {
            if (uiModel.isIrt) {
                // For IRT the single action is sent directly, without a coroutine.
                viewModel.sendAction(CoinAssetDetailsUiAction.OnDepositClicked)
            } else scope.launch {
                // Both actions run in one coroutine in this order, so the deposit action is sent
                // before the network chooser is requested.
                viewModel.sendAction(CoinAssetDetailsUiAction.OnDepositClicked)
                viewModel.sendAction(CoinAssetDetailsUiAction.NavigateToNetworkChooserSheet)
            }
        },
        onWithdrawClicked = { viewModel.sendAction(CoinAssetDetailsUiAction.OnWithdrawClicked) },
        // A coin's trade button opens the trade type chooser.
        onTradeClicked = {
            if (uiModel.isIrt) {
                // For IRT the trade button sends the same deposit action as the deposit button;
                // for a coin, the sheet's expand runs in a coroutine launched from scope.
                viewModel.sendAction(CoinAssetDetailsUiAction.OnDepositClicked)
            } else scope.launch { sheetState.expand() }
        }
    )

}
