/*
 * Renders the selected-coin row in a lazy list: TransferCurrencyItem shows model.selectedCoin, and
 * a click calls TransferAssetSheetCoinSelect with the sheet state and scope but, unlike the
 * coin-select handler, with no coin.
 */
package com.cytario.multi_wallet.core.transfer_asset

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cytario.multi_wallet.core.transfer_asset.component.TransferCurrencyItem
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope

class TransferAssetCurrencyItem(
    private val model: TransferAssetUiModel,
    private val scope : CoroutineScope,
    private val sheetState: BottomSheetState
){
    @Composable
    operator fun LazyItemScope.invoke() {
        TransferCurrencyItem(
            modifier = null,
            name = model.selectedCoin,
            onClick =  {
                TransferAssetSheetCoinSelect(sheetState,scope)
            }
        )
    }


}
