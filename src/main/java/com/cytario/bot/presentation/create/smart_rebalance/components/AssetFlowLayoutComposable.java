/*
 * Draws a full-width flow layout whose content is built by SmartRebalanceSectionRenderer from the
 * same UI model and action callback that this object captured. The two kinds build the same
 * layout. They differ only in the integer key passed to ComposableLambdaKt.c and in the kind given
 * to the renderer, 0 or 1. Side padding and spacing are read from the current theme dimensions on
 * each invoke, so the layout follows the active theme without new instances.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AssetFlowLayoutComposable implements Function2 {
    public final int kind;
    public final CreateSmartReBalanceUiModel model;
    public final Function1 onAction;

    public AssetFlowLayoutComposable(CreateSmartReBalanceUiModel createSmartReBalanceUiModel, Function1 function1, int i) {
        this.kind = i;
        this.model = createSmartReBalanceUiModel;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onAction;
        CreateSmartReBalanceUiModel createSmartReBalanceUiModel = this.model;
        // z is never reassigned, so in the default branch the expression (intValue2 & 3) != 2 ?
        // true : z reduces to the same test as kind 0.
        boolean z = false;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument compares the low two bits of the flags with 2. For example,
                // flags 6 give 6 & 3 = 2, so false, while flags 3 or 0 give true. When composer.q
                // returns false, the layout is skipped and composer.F runs instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The outer modifier takes its side padding from the theme's
                    // horizontalPadding, so this edge spacing changes with the theme.
                    Modifier modifier = PaddingKt.h(SizeKt.f(Modifier.Companion, 1.0f), Bit24ThemeKt.currentProDimensions(composer).horizontalPadding, 0.0f, 2);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // Both arrangement arguments use the same theme itemSpacing, so changing that
                    // one dimension changes both.
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing), Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing), null, 0, 0, ComposableLambdaKt.c(2076655081, composer, new SmartRebalanceSectionRenderer(createSmartReBalanceUiModel, function1, 0)), composer, 1572864, 56);
                } else {
                    composer.F();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    Modifier modifier2 = PaddingKt.h(SizeKt.f(Modifier.Companion, 1.0f), Bit24ThemeKt.currentProDimensions(composer2).horizontalPadding, 0.0f, 2);
                    Arrangement.Horizontal horizontal2 = Arrangement.a;
                    // Only the key -88354134 and renderer kind 1 separate this branch from kind 0.
                    FlowLayoutKt.b(modifier2, Arrangement.h(Bit24ThemeKt.currentProDimensions(composer2).itemSpacing), Arrangement.h(Bit24ThemeKt.currentProDimensions(composer2).itemSpacing), null, 0, 0, ComposableLambdaKt.c(-88354134, composer2, new SmartRebalanceSectionRenderer(createSmartReBalanceUiModel, function1, 1)), composer2, 1572864, 56);
                } else {
                    composer2.F();
                }
                return unit;
        }
    }
}
