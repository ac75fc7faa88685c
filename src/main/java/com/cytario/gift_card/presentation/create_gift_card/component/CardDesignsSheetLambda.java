/*
 * Bundles a modifier, a list, a selection callback and a dismiss callback so that one Function2
 * can later render either of two sheet composables with them. The variant chosen at construction
 * picks the target. invoke only casts its two arguments, forwards the stored values and returns
 * Unit.
 */
package com.cytario.gift_card.presentation.create_gift_card.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.spot_trade.trades_type_info_sheet.TradeTypesInfoSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardDesignsSheetLambda implements Function2 {
    /**
     * A value of 0 calls CardDesignsSheet, and any other value calls
     * TradeTypesInfoSheetKt.MarketInfoSheetContent, with the same four stored values.
     */
    public final int variant;
    public final Modifier modifier;
    public final List items;
    public final Function1 onItemSelected;
    public final Function0 onDismiss;

    public CardDesignsSheetLambda(Modifier modifier, List items, Function1 onItemSelected, Function0 onDismiss, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The Integer cast on the line above throws if the second argument is null or of
                // another type, but its value is then dropped. Both branches pass the result of
                // updateChangedFlags(1) to the composable instead.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CardDesignsSheetKt.CardDesignsSheet(this.modifier, this.items, this.onItemSelected, this.onDismiss, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                TradeTypesInfoSheetKt.MarketInfoSheetContent(this.modifier, this.items, this.onItemSelected, this.onDismiss, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
