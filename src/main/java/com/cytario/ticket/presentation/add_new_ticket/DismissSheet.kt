/*
 * Collapses the departments sheet, suspending until collapse() returns.
 */
package com.cytario.ticket.presentation.add_new_ticket

import com.dokar.sheets.BottomSheetState

suspend fun dismissSheet(sheetState: BottomSheetState) {
    sheetState.collapse()
}
