/*
 * Sets the model's side to Withdraw before emitting Expanded, both in one coroutine, so the side
 * is already set when the sheet's expand event goes out.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TransactionSide
import com.dokar.sheets.BottomSheetValue
import kotlinx.coroutines.launch

internal fun CryptoAssetDetailsSheetViewModel.expandSheetWithWithdraw() {
    viewModelScope.launch {
        updateModel { it?.copy(transactionSide = TransactionSide.Withdraw) }
        sheetValueEvents.emit(BottomSheetValue.Expanded)
    }
}
