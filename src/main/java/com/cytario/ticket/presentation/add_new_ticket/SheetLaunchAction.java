/*
 * Click action that starts one of two blocks holding sheetState on the given coroutine scope
 * through BuildersKt.c, chooses the block by kind, and returns Unit.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetLaunchAction implements Function0 {
    /**
     * 0 selects the AddNewTicketScreen $5$1$2$3$1$1 block, and any other value selects the
     * $5$1$1$1$1 block.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SheetLaunchAction(CoroutineScope scope, BottomSheetState sheetState, int i2) {
        this.kind = i2;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Apart from the block, both branches make the same call: the scope, two nulls,
                // and 3.
                BuildersKt.c(
                        this.scope,
                        null,
                        null,
                        new AddNewTicketScreenKt$AddNewTicketScreen$5$1$2$3$1$1(this.sheetState, null),
                        3
                );
                break;
            default:
                BuildersKt.c(
                        this.scope,
                        null,
                        null,
                        new AddNewTicketScreenKt$AddNewTicketScreen$5$1$1$1$1(this.sheetState, null),
                        3
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
