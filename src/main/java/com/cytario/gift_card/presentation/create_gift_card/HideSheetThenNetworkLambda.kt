/*
 * Keeps a fixed order on each call: d() on the sheet state completes, then depositWithdrawUtil
 * receives NavigateToNetworkChooserSheet. The run block only groups the two calls into one
 * expression body.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetThenNetworkLambda(
    private val sheetState: BottomSheetState,
    private val viewModel: CreateGiftCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run {
        sheetState.d()
        viewModel.depositWithdrawUtil(CreateGiftCardUiAction.NavigateToNetworkChooserSheet)
    }
}
