/*
 * Calls d() on the sheet state, then wraps the chosen PersianCalendar in OnSendDateSelected and
 * sends it to the view model through depositWithdrawUtil, so the action comes only after d()
 * returns.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.aminography.primecalendar.persian.PersianCalendar
import com.dokar.sheets.BottomSheetState

suspend fun selectDate(
    sheetState: BottomSheetState,
    viewModel: CreateGiftCardViewModel,
    calendar: PersianCalendar
) {
    sheetState.d()
    viewModel.depositWithdrawUtil(
        CreateGiftCardUiAction.OnSendDateSelected(
            calendar
        )
    )
}
