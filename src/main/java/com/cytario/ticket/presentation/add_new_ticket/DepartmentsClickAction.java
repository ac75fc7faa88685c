/*
 * Click handler for the departments field. It calls t(false) on the focus manager, dispatches
 * GetDepartments through onAction, and hides the keyboard with b when a controller exists. It then
 * starts a block holding sheetState on the given coroutine scope, so the department request always
 * goes out before the sheet block is started.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DepartmentsClickAction implements Function0 {
    public final FocusManager focusManager;
    public final Function1 onAction;
    public final SoftwareKeyboardController keyboardController;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public DepartmentsClickAction(
            FocusManager focusManager,
            Function1 onAction,
            SoftwareKeyboardController keyboardController,
            CoroutineScope scope,
            BottomSheetState sheetState
    ) {
        this.focusManager = focusManager;
        this.onAction = onAction;
        this.keyboardController = keyboardController;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        this.focusManager.t(false);

        this.onAction.invoke(AddNewTicketUiAction.GetDepartments.INSTANCE);

        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // The keyboard controller may be null; in that case the b call is skipped and the
        // remaining steps still run.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.b();
        }

        // BuildersKt.c receives the scope, two nulls, the block and 3 as its final argument, and
        // invoke returns Unit immediately after the call.
        BuildersKt.c(
                this.scope,
                null,
                null,
                new AddNewTicketScreenKt$AddNewTicketScreen$4$1$1$1$3$1$1(this.sheetState, null),
                3
        );
        return Unit.INSTANCE;
    }
}
