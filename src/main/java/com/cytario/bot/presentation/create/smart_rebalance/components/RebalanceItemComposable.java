/*
 * Holds the arguments for one of three item composables and replays them when invoked with a
 * composer. Kind 0 draws a market select item, kind 1 the instant receive confirmation content,
 * and any other kind a PIN code key. The state and onClick fields are loosely typed and cast per
 * kind, so the values supplied must match the chosen kind or the casts throw ClassCastException.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.InstantReceiveConfirmationDialogKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.security.presentation.pages.pin_code_dialog.components.PinCodeKeyKt;
import com.cytario.security.presentation.util.KeyType;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RebalanceItemComposable implements Function2 {
    public final Function onClick;
    public final int kind;
    public final Object state;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int number;

    /**
     * This constructor always sets kind 1. It fits the confirmation content's String state and
     * one-argument click callback.
     */
    public RebalanceItemComposable(Modifier modifier, int number, boolean firstFlag, boolean secondFlag, String state, Function1 onClick, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.number = number;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.state = state;
        this.onClick = onClick;
    }

    /**
     * The caller picks the kind here. For kinds 0 and 2, number later reaches
     * RecomposeScopeImplKt.a with its lowest bit set.
     */
    public RebalanceItemComposable(Modifier modifier, Object obj, boolean z, boolean z2, Function function, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.state = obj;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onClick = function;
        this.number = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing with 1 sets only the lowest bit, so a number of 6 becomes 7 and 7 stays 7.
                int a = RecomposeScopeImplKt.a(this.number | 1);
                MarketSelectItemKt.MarketSelectItem(this.modifier, (MarketListItem) this.state, this.firstFlag, this.secondFlag, (Function0) this.onClick, composer, a);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here number is passed straight to the content as an ordinary value, and the
                // flags come from RecomposeScopeImplKt.a(1) instead.
                InstantReceiveConfirmationDialogKt.InstantReceiveConfirmationContent(this.modifier, this.number, this.firstFlag, this.secondFlag, (String) this.state, (Function1) this.onClick, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // state must be a KeyType and onClick a one-argument callback for this branch.
                PinCodeKeyKt.PinCodeKey(this.modifier, (KeyType) this.state, this.firstFlag, this.secondFlag, (Function1) this.onClick, composer3, RecomposeScopeImplKt.a(this.number | 1));
                return Unit.INSTANCE;
        }
    }
}
