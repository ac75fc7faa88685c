/*
 * Hides the sheet, then passes the range, which may be null, to OnDateSelected; the action waits
 * until hide() returns.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.hideThenSelectDate(
    range: SelectedRange?,
    model: BotWalletHistoryViewModel,
) = hide().also {
    model.sendAction(BotWalletHistoryUiAction.OnDateSelected(range))
}
