/*
 * Calls d() on the given bottom sheet state and nothing else.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState

suspend fun hideDateSheet(
    sheetState: BottomSheetState
){
    sheetState.d()
}
