/*
 * Feeds each value from sheetVisibilityFlow into the given sheet, expanding or collapsing it.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import com.dokar.sheets.BottomSheetState

internal suspend fun GiftsViewModel.collectSheetVisibility(state: BottomSheetState) {
    sheetVisibilityFlow
        .collect {
            sheetVisibility(it, state)
        }
}
