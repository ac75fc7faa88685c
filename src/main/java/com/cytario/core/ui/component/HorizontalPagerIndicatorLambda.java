/*
 * Stores the arguments of a Bit24ProHorizontalPagerIndicator call so that invoke can repeat the
 * call with a fresh Composer. The dot count, pager state and the two packed colours pass through
 * unchanged; only the changed mask is rebuilt.
 */
package com.cytario.core.ui.component;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalPagerIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final int dotCount;
    public final PagerState pagerState;
    public final long activeColor;
    public final long inactiveColor;
    public final int changedFlags;

    public HorizontalPagerIndicatorLambda(Modifier modifier, int dotCount, PagerState pagerState, long activeColor, long inactiveColor, int changedFlags) {
        this.modifier = modifier;
        this.dotCount = dotCount;
        this.pagerState = pagerState;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // Bit 0 forces the repeated call to run rather than skip; the result is a local value, and
        // the final field keeps its stored mask for the next invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Bit24ProHorizontalPagerIndicatorKt.Bit24ProHorizontalPagerIndicator(modifier, dotCount, pagerState, activeColor, inactiveColor, composer, changed);
        return Unit.INSTANCE;
    }
}
