/*
 * Collapses the sheet first, then sends the copy action to the view model.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import com.dokar.sheets.BottomSheetState

internal suspend fun GiftsViewModel.copyClicked(state: BottomSheetState) {
    hideSheet(state)
    sendAction(GiftsUiAction.OnCopyClicked)
}
