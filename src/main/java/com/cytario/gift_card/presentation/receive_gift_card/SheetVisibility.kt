/*
 * Maps a visibility flag onto the sheet: true expands it, false collapses it.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import com.dokar.sheets.BottomSheetState

internal suspend fun sheetVisibility(value: Boolean, state: BottomSheetState) {
    if (value) showSheet(state)
    else hideSheet(state)
}
