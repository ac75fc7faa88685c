/*
 * Hides the sheet, then sends OnRefresh once hide() has returned.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.hideThenRefresh(
    model: BotWalletHistoryViewModel,
) = hide().also {
    model.sendAction(BotWalletHistoryUiAction.OnRefresh)
}
