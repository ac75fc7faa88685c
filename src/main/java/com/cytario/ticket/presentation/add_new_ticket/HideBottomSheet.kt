package com.cytario.ticket.presentation.add_new_ticket

import com.dokar.sheets.BottomSheetState

/**
 * Same call as dismissSheet; both suspend until sheetState.collapse() returns.
 */
suspend fun hideBottomSheet(sheetState: BottomSheetState) {
    sheetState.collapse()
}
