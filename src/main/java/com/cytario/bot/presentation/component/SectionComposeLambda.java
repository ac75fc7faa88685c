/*
 * Bundles the arguments for either CountDownKt.CountDown (variant 0) or
 * PortfolioDataSectionKt.ValueRow (variant 1) so the call can run later under a Composer. label
 * holds a Function0 for CountDown or a String for ValueRow. intValue plays a different role in
 * each variant.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.portfolio.prsentation.ui.components.PortfolioDataSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionComposeLambda implements Function2 {
    public final Object label; // String or Function0, depending on variant
    public final int intValue;
    public final int defaultFlags;
    public final long longValue;
    public final int variant;
    public final boolean enabled;
    /**
     * Only the variant 1 constructor sets this field. The variant 0 constructor leaves it at 0,
     * and only the ValueRow branch reads it.
     */
    private int changedFlags;

    public SectionComposeLambda(int intValue, String label, boolean enabled, long longValue, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.changedFlags = changedFlags;
        this.label = label;
        this.intValue = intValue;
        this.defaultFlags = defaultFlags;
        this.enabled = enabled;
        this.longValue = longValue;
    }

    /**
     * Variant 0: intValue is used as the changed bits for CountDown, not as a data argument.
     */
    public SectionComposeLambda(long longValue, boolean enabled, Function0 function0, int intValue, int defaultFlags) {
        this.variant = 0;
        this.longValue = longValue;
        this.enabled = enabled;
        this.label = function0;
        this.intValue = intValue;
        this.defaultFlags = defaultFlags;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.label;
                // ORs 1 into intValue before RecomposeScopeImplKt.a; defaultFlags passes through
                // unchanged.
                CountDownKt.CountDown(this.longValue, this.enabled, function0, (Composer) obj, RecomposeScopeImplKt.a(this.intValue | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.label;
                // This branch passes the stored changed bits OR-ed with 1. Here intValue is passed
                // to ValueRow as an ordinary argument.
                PortfolioDataSectionKt.ValueRow(this.intValue, str2, this.enabled, this.longValue, (Composer) obj, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;

        }
    }
}
