/*
 * Calls d() on the sheet state, then wraps the given cryptocurrency in OnCoinSelected and sends it
 * to the view model through depositWithdrawUtil.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import com.dokar.sheets.BottomSheetState

suspend fun selectCoin(
    sheetState: BottomSheetState,
    viewModel: CreateGiftCardViewModel,
    cryptocurrency: GiftCryptocurrency
) {
    sheetState.d()
    viewModel.depositWithdrawUtil(CreateGiftCardUiAction.OnCoinSelected(cryptocurrency))
}
