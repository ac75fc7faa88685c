/*
 * Wraps one of three bottom sheet actions as a no-argument Kotlin function. The index picks the
 * action, and the untyped target is cast to the type that action needs only when invoke runs. A
 * target that does not match its index therefore fails with a ClassCastException when the function
 * is called, not when it is built.
 */
package com.cytario.ticket.presentation.bottom_sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One of several bottom sheet callbacks, chosen by index; the target is a callback or the view model.
public final class BottomSheetActionInvoker implements Function0<Unit> {
    public final int index;
    public final Object target;

    public BottomSheetActionInvoker(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                ((Function1) this.target).invoke(null);
                break;
            case 1:
                ((Function1) this.target).invoke(new TicketOrdersListBottomSheetUiActions.GetOrderList(false));
                break;
            // Any index other than 0 or 1, negative ones included, lands here and needs a
            // TicketOrdersListBottomSheetViewModel as the target.
            default:
                ((TicketOrdersListBottomSheetViewModel) this.target)
                        .onAction(TicketOrdersListBottomSheetUiActions.CloseBottomSheet.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
