/*
 * Pairs a sheet state with the view model: each call first finishes d(), then sends
 * NavigateToGiftsScreen through depositWithdrawUtil, so the view model sees the action only
 * afterwards.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetThenGiftsLambda(
    private val sheetState: BottomSheetState,
    private val viewModel: CreateGiftCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.d(); viewModel.depositWithdrawUtil(
            CreateGiftCardUiAction.NavigateToGiftsScreen
        )
    }
}
