/*
 * Runs two steps in order on each call: first d() on the held sheet state, then
 * depositWithdrawUtil with OnDepositCoinClicked. The action is dispatched only after d()
 * completes.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetThenDepositCoinLambda(
    private val sheetState: BottomSheetState,
    private val viewModel: CreateGiftCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.d(); viewModel.depositWithdrawUtil(
            CreateGiftCardUiAction.OnDepositCoinClicked
        )
    }
}
