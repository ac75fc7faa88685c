/*
 * Calls d() on the sheet state, then sends the given SelectedTime to the view model as
 * OnSendTimeSelected through depositWithdrawUtil.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState

suspend fun selectTime(
    sheetState: BottomSheetState,
    viewModel: CreateGiftCardViewModel,
    time: SelectedTime
) {
    sheetState.d()
    viewModel.depositWithdrawUtil(CreateGiftCardUiAction.OnSendTimeSelected(time))
}
