/*
 * Hides the sheet, then sends OnTransferTypeClicked with the given type, which may be null;
 * returns hide()'s own result.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.hideThenSendTransferType(
    model: BotWalletHistoryViewModel,
    type: BotTransferType?,
) = hide().also {
    model.sendAction(BotWalletHistoryUiAction.OnTransferTypeClicked(type))
}
