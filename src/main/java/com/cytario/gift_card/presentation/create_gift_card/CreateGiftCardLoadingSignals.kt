/*
 * Maps each loading flag from the view model onto one of two bottom sheet calls.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectLoadingSignals(
    model: CreateGiftCardViewModel,
    state: BottomSheetState
) {
    // A newer flag cancels any still-running call made for the previous flag.
    model.loadingSignals.collectLatest {
        if (it) {
            state.f()
        } else {
            state.d()
        }
    }
}
