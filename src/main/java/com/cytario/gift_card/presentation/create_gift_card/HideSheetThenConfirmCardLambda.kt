/*
 * Calls d() on the sheet state and, only once that returns, passes OnCardDataConfirmed to the view
 * model's depositWithdrawUtil. Both the sheet state and the view model are fixed at construction.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetThenConfirmCardLambda(
    private val sheetState: BottomSheetState,
    private val viewModel: CreateGiftCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.d(); viewModel.depositWithdrawUtil(
            CreateGiftCardUiAction.OnCardDataConfirmed
        )
    }
}
