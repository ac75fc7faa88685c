/*
 * Routes the view model's card signals into a collector bound to the bottom sheet state.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectCardSignals(
    model: CreateGiftCardViewModel,
    state: BottomSheetState
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    model.cardSignals.collectLatest(createCardCollector(state))
}
