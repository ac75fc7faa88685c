/*
 * Maps each options-ready flag from the view model onto one of two bottom sheet calls.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectOptionsReadySignals(
    model: CreateGiftCardViewModel,
    state: BottomSheetState
) {
    // If a newer flag arrives, handling of the older one is cancelled.
    model.optionsReadySignals.collectLatest {
        if (it) {
            state.f()
        } else {
            state.d()
        }
    }
}
