/*
 * Hides the sheet, then sends OnDateSelected with a null range; returns hide()'s result.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.hideThenClearDate(
    model: BotWalletHistoryViewModel,
) = hide().also {
    model.sendAction(BotWalletHistoryUiAction.OnDateSelected(null))
}
