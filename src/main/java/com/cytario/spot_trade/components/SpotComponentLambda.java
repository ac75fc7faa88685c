/*
 * Packs three unrelated composable calls into one Function2, and the constructor overload picks
 * which call invoke replays. The (int, int, int, int, Modifier, String) constructor sets variant 1
 * for WalletWithdrawTitleRow. The (Modifier, int, int, List, int, int) constructor sets variant 2
 * for BitGameInfoSection, and the (int, String, Alignment, int, int) constructor sets variant 0
 * for ValueWithSymbol. All variants reuse two Object slots and three int slots, so what each field
 * means and its runtime type depend on the variant, and invoke casts each field back to the type
 * that variant stored.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.tab.game.component.BitGameInfoSectionKt;
import com.cytario.wallet.presentation.component.WalletWithdrawDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpotComponentLambda implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier in variants 1 and 2 and an Alignment in variant 0; a wrong cast throws
     * ClassCastException.
     */
    public final Object firstArgument;
    /**
     * Holds a String in variants 0 and 1 and a List in variant 2.
     */
    public final Object secondArgument;
    public final int firstValue;
    public final int secondValue;
    /**
     * In every variant this int is passed right after the updated changed flags.
     */
    public final int thirdValue;

    /**
     * Variant 1: the modifier and string fill the Object slots, and i4 becomes thirdValue.
     */
    public SpotComponentLambda(int i, int i2, int i3, int i4, Modifier modifier, String str) {
        this.variant = 1;
        this.firstArgument = modifier;
        this.secondArgument = str;
        this.firstValue = i;
        this.secondValue = i2;
        this.thirdValue = i4;
    }

    /**
     * Variant 2: the list goes into secondArgument and the last int into thirdValue.
     */
    public SpotComponentLambda(Modifier modifier, int i, int i2, List list, int i3, int i4) {
        this.variant = 2;
        this.firstArgument = modifier;
        this.firstValue = i;
        this.secondValue = i2;
        this.secondArgument = list;
        this.thirdValue = i4;
    }

    /**
     * Variant 0: the Alignment takes firstArgument, and secondValue holds the changed mask that
     * invoke ORs with 1.
     */
    public SpotComponentLambda(int i, String str, Alignment alignment, int i2, int i3) {
        this.variant = 0;
        this.firstValue = i;
        this.secondArgument = str;
        this.firstArgument = alignment;
        this.secondValue = i2;
        this.thirdValue = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch builds its flags from a stored value, with the lowest bit set;
                // the other two branches pass updateChangedFlags(1).
                OrderBookTopRowKt.ValueWithSymbol(this.firstValue, (String) this.secondArgument, (Alignment) this.firstArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1), this.thirdValue);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This target takes its ints and flags first, and the Composer, Modifier and
                // String last.
                WalletWithdrawDialogKt.WalletWithdrawTitleRow(this.firstValue, this.secondValue, RecomposeScopeImplKt.updateChangedFlags(1), this.thirdValue, composer2, (Modifier) this.firstArgument, (String) this.secondArgument);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.firstArgument;
                List list = (List) this.secondArgument;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                BitGameInfoSectionKt.BitGameInfoSection(modifier, this.firstValue, this.secondValue, list, composer3, RecomposeScopeImplKt.updateChangedFlags(1), this.thirdValue);
                return Unit.INSTANCE;
        }
    }
}
