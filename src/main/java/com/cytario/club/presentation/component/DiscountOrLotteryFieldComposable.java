/*
 * Serves as a recompose lambda taking a Composer and an Integer, which re-invokes one of two text
 * field composables with the captured modifier, text and change callback. The mode chosen at
 * construction picks DiscountCodeField for 0 and LotteryChanceField for any other value. The
 * Integer argument is not read beyond its cast.
 */
package com.cytario.club.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.tab.lottery.component.LotteryChanceFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DiscountOrLotteryFieldComposable implements Function2 {
    public final int mode;
    public final Modifier $modifier;
    public final String text;
    public final Function1 onValueChange;
    /**
     * Holds the caller's Compose $changed flags as they were captured, before they are normalized
     * on each invoke.
     */
    public final int changedFlags;

    public DiscountOrLotteryFieldComposable(Modifier modifier, String text, Function1 onValueChange, int changedFlags, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.text = text;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed;
        // Both branches derive the flags the same way and differ only in the target composable, so
        // a new mode needs a new case here.
        switch (this.mode) {
            case 0:
                // Sets the low bit that Compose treats as forcing recomposition, then normalizes
                // the value; for example, captured flags 6 become 7 before updateChangedFlags.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DiscountCodeFieldKt.DiscountCodeField(this.$modifier, this.text, this.onValueChange, composer, changed);
                break;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LotteryChanceFieldKt.LotteryChanceField(this.$modifier, this.text, this.onValueChange, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
