/*
 * Click handler that calls t(false) on the focus manager, hides the keyboard with b when a
 * controller exists, and only then dispatches OpenOrdersSheet through onAction. Unlike
 * DepartmentsClickAction, the action is sent last and no coroutine is started.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenOrdersSheetAction implements Function0 {
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final Function1 onAction;

    /**
     * The parameter order differs from the field order: onAction comes first here.
     */
    public OpenOrdersSheetAction(
            Function1 onAction,
            FocusManager focusManager,
            SoftwareKeyboardController keyboardController
    ) {
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        this.focusManager.t(false);

        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        if (softwareKeyboardController != null) {
            softwareKeyboardController.b();
        }

        this.onAction.invoke(AddNewTicketUiAction.OpenOrdersSheet.INSTANCE);
        return Unit.INSTANCE;
    }
}
