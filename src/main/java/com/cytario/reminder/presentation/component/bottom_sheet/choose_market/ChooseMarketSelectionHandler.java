/*
 * Function0 that hands a captured CoinPricing item to function and then returns Unit: kind 0 wraps
 * the item in OnSelectMarket, while kind 1 and any other kind pass the bare item.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import com.cytario.services.lite.otc.domain.entity.CoinPricing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChooseMarketSelectionHandler implements Function0 {
    public final int kind;
    /**
     * Receives an OnSelectMarket for kind 0 but a bare CoinPricing otherwise, so the callback
     * given must match the kind.
     */
    public final Function1 function;
    public final CoinPricing item;

    public ChooseMarketSelectionHandler(Function1 function, CoinPricing item, int kind) {
        this.kind = kind;
        this.function = function;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.function.invoke(new ChooseMarketBottomSheetUiActions.OnSelectMarket(this.item));
                break;
            case 1:
                this.function.invoke(this.item);
                break;
            default:
                this.function.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
