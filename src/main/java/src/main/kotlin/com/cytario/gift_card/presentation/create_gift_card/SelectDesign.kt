/*
 * Calls d() on the sheet state, then wraps the given design in OnCustomDesignClicked and sends it
 * to the view model through depositWithdrawUtil.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.dokar.sheets.BottomSheetState

suspend fun selectDesign(
    sheetState: BottomSheetState,
    viewModel: CreateGiftCardViewModel,
    design: GiftCardDesign
) {
    sheetState.d()
    viewModel.depositWithdrawUtil(CreateGiftCardUiAction.OnCustomDesignClicked(design))
}
