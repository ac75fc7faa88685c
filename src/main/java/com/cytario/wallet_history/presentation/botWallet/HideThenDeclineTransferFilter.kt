/*
 * Hides the sheet and, only after hide() returns, sends OnDeclineTransferTypeFilter to the view
 * model.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.hideThenDeclineTransferFilter(model: BotWalletHistoryViewModel) = hide().also {
    model.sendAction(BotWalletHistoryUiAction.OnDeclineTransferTypeFilter)
}
