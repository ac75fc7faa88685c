/*
 * Adapts a one-argument action callback into a no-argument click handler. The kind chosen at
 * construction decides which rating sheet action is sent to the callback each time the handler is
 * invoked.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RatingActionClick implements Function0 {
    /**
     * Selects the action in invoke: 0 sends DoNotShowAgain and every other value sends
     * SendFeedback, so kind 1 and kind -3 both send SendFeedback.
     */
    public final int kind;
    public final Function1 $onAction;

    public RatingActionClick(int i, Function1 function1) {
        this.kind = i;
        this.$onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$onAction.invoke(RatingBottomSheetUiActions.DoNotShowAgain.INSTANCE);
                break;
            default:
                this.$onAction.invoke(RatingBottomSheetUiActions.SendFeedback.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
