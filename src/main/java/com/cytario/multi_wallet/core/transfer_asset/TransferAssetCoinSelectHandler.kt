/*
 * Serves as a coin-pick callback: invoking it with an AssetCoin launches a coroutine in the given
 * scope that passes the sheet state, view model and chosen coin to TransferAssetSheetCoinSelect.
 */
package com.cytario.multi_wallet.core.transfer_asset

import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransferAssetCoinSelectHandler(
    private val viewModel: TransferAssetViewModel,
    private val sheetState: BottomSheetState,
    private val scope : CoroutineScope
): (AssetCoin) -> Unit {
    override operator fun invoke(coin: AssetCoin) {
        scope.launch {
            TransferAssetSheetCoinSelect(sheetState,viewModel,coin)
        }
    }


}
