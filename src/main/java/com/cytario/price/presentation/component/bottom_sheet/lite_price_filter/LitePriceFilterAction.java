/*
 * Turns a stored target into a no-argument action that sends one lite price filter action, chosen
 * by kind, and returns Unit.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LitePriceFilterAction implements Function0 {
    public final int kind;
    public final Object target;

    public LitePriceFilterAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a Function1 target and passes it ApplyFilters; any other kind needs the
        // view model and sends it Dismiss, otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(LitePriceFilterBottomSheetUiActions.ApplyFilters.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((LitePriceFilterBottomSheetViewModel) this.target).onAction(LitePriceFilterBottomSheetUiActions.Dismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
