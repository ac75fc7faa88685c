/*
 * Hides the sheet, then sends OnCoinSelected with a null symbol after hide() returns.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.hideThenSelectNoCoin(model: BotWalletHistoryViewModel) = hide().also {
    model.sendAction(BotWalletHistoryUiAction.OnCoinSelected(null))
}
