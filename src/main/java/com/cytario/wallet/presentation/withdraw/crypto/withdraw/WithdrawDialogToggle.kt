/*
 * Expands the withdrawal confirm sheet when model.showWithdrawDialog is true and collapses it
 * otherwise; both calls suspend.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.dokar.sheets.BottomSheetState

/**
 * کنترل وضعیت شیت تأیید برداشت.
 */
internal suspend fun withdrawDialogToggle(
    model: WithdrawCryptoModel,
    sheetState: BottomSheetState,
) {
    if (model.showWithdrawDialog) sheetState.expand()
    else sheetState.collapse()
}
