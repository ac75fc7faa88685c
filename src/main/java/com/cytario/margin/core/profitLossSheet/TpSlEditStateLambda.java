/*
 * Two small suppliers chosen by kind. Kind 0 reports whether the captured EditTpSlType is anything
 * other than Trade. Other kinds pick a string resource id from a State read through readFlag.
 */
package com.cytario.margin.core.profitLossSheet;

import androidx.compose.runtime.State;

import com.cytario.margin.core.model.EditTpSlType;

import ir.myter.bit24.R;

import kotlin.jvm.functions.Function0;

public final class TpSlEditStateLambda implements Function0 {
    public final int kind;
    public final Object value;

    public TpSlEditStateLambda(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!(((EditTpSlType) this.value) instanceof EditTpSlType.Trade));
            default:
                // A true flag yields the edit string and false the set string; value must be a
                // State, or the cast throws.
                return Integer.valueOf(ProfitLossSheetContentKt.readFlag((State) this.value) ? R.string.edit_profit_and_loss : R.string.set_profit_and_loss);
        }
    }
}
