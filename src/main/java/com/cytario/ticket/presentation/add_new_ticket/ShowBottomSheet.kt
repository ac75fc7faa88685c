/*
 * Expands the departments sheet, suspending until expand() returns.
 */
package com.cytario.ticket.presentation.add_new_ticket

import com.dokar.sheets.BottomSheetState

suspend fun showBottomSheet(sheetState: BottomSheetState) {
    sheetState.expand()
}
