/*
 * Builds click callbacks for the overview tab. Each one starts the asset or coin sheet work in a
 * coroutine launched in the given scope, so suspending work can run from a plain, non-suspending
 * lambda.
 */
package com.cytario.multi_wallet.presentation.tabs.overview

import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun AssetSheetHandler(
    viewModel: WalletOverviewTabViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
): (Asset) -> Unit = { asset ->
    scope.launch {
        // Each click launches a separate coroutine, and nothing cancels an earlier one.
        openAssetSheet(viewModel, asset, sheetState)
    }
}

/**
 * Launches [onAssetCoin] in [scope] for the clicked coin.
 */
internal fun AssetCoinSheetHandler(
    viewModel: WalletOverviewTabViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
    onAssetCoin: suspend (BottomSheetState, WalletOverviewTabViewModel, AssetCoin) -> Unit,
): (AssetCoin) -> Unit = { coin ->
    scope.launch {
        // The arguments go in onAssetCoin's order: sheet state, view model, coin.
        onAssetCoin(sheetState, viewModel, coin)
    }
}
