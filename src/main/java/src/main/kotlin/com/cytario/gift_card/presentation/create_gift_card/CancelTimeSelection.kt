/*
 * Calls d() on the sheet state, and once it returns, sends OnCancelSelectedTime to the view model
 * through depositWithdrawUtil.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState

suspend fun cancelTimeSelection(
    viewModel: CreateGiftCardViewModel,
    sheetState: BottomSheetState
) {
    sheetState.d()
    viewModel.depositWithdrawUtil(CreateGiftCardUiAction.OnCancelSelectedTime)
}
