/*
 * Closes the departments sheet, then records the picked department with SetSelectedDepartment.
 */
package com.cytario.ticket.presentation.add_new_ticket

import com.cytario.services.lite.ticket.domain.entities.Department
import com.dokar.sheets.BottomSheetState

suspend fun selectDepartment(
    sheetState: BottomSheetState,
    onAction: (AddNewTicketUiAction) -> Unit,
    it: Department
) {
    // This runs first, so the selection is sent only after the collapse call returns.
    hideBottomSheet(sheetState)
    onAction(AddNewTicketUiAction.SetSelectedDepartment(it))
}
