/*
 * Hides the sheet, then sends OnCoinSelected with the chosen coin's symbol rather than the Coin
 * object.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.cytario.core.domain.model.Coin
import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.hideThenSelectCoin(coin: Coin, model: BotWalletHistoryViewModel) = hide().also {
    model.sendAction(BotWalletHistoryUiAction.OnCoinSelected(coin.symbol))
}
