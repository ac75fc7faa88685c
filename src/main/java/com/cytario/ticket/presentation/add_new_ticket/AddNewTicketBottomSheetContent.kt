/*
 * Draws the department-selection bottom sheet once a UI model exists. The same sheet state, scope
 * and action callback are passed to both the sheet's open action and its content.
 */
package com.cytario.ticket.presentation.add_new_ticket

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class AddNewTicketBottomSheetContent(
    private val sheetState: BottomSheetState,
    private val onAction: (AddNewTicketUiAction) -> Unit,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(uiModel: AddNewTicketUiModel?, snackbarHostState: SnackbarHostState) {
        if (uiModel == null) return

        // Keyed on scope and sheetState, so recomposition reuses the same open action until one of
        // them changes.
        val openSheet = remember(scope, sheetState) { SheetLaunchAction(scope, sheetState, 1) }
        Bit24ProBottomSheet(
            openSheet = openSheet,
            sheetState = sheetState,
        ) {
            SelectDepartmentBottomSheetContent(
                uiModel = uiModel,
                scope = scope,
                sheetState = sheetState,
                onAction = onAction,
            )
        }
    }
}
