/*
 * Goes through d() on the sheet state before handing OnDepositIrtClicked to depositWithdrawUtil.
 * If d() throws, the exception propagates and the action is never sent.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetThenDepositIrtLambda(
    private val sheetState: BottomSheetState,
    private val viewModel: CreateGiftCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.d(); viewModel.depositWithdrawUtil(CreateGiftCardUiAction.OnDepositIrtClicked)
    }
}
