/*
 * Supplies Compose content for a withdraw status filter as a Function2 of a Composer and an int of
 * change flags, returning Unit. The chosen constructor fixes variant, which invoke switches on,
 * and both constructors store the same WithdrawStatus and onFilter callback. Variant 0 builds a
 * flow layout spaced by the theme, and any other value delegates to
 * WithdrawFilterSheetKt.WithdrawStatusContent.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ComposeContentLambda;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WithdrawFilterSheetContent implements Function2 {
    // 0: flow row with the status items, 1: restart of WithdrawStatusContent on recomposition
    public final int variant;
    /**
     * Callback handed on unchanged to the row items or to WithdrawStatusContent; invoke never
     * calls it itself.
     */
    public final Function1 onFilter;
    public final WithdrawStatus status;

    /**
     * The two-argument form always sets variant 0, the layout branch.
     */
    public WithdrawFilterSheetContent(WithdrawStatus withdrawStatus, Function1 onFilter) {
        this.variant = 0;
        this.status = withdrawStatus;
        this.onFilter = onFilter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 onFilter = this.onFilter;
        WithdrawStatus withdrawStatus = this.status;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Passes bit 0 of changed and whether its low two bits differ from 2; for example,
                // changed = 2 gives false and changed = 3 gives true.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // The same theme spacing goes through Arrangement.h for both arrangement
                    // arguments.
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.dimensions(composer).spacing), Arrangement.h(Bit24ThemeKt.dimensions(composer).spacing), null, 2, 0, ComposableLambdaKt.c(-1364805794, composer, new ComposeContentLambda(11, withdrawStatus, onFilter)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.a(49);
                WithdrawFilterSheetKt.WithdrawStatusContent(withdrawStatus, onFilter, composer2, changedFlags);
                return unit;
        }
    }

    /**
     * Choosing this overload is what sets variant 1.
     */
    public WithdrawFilterSheetContent(WithdrawStatus withdrawStatus, Function1 onFilter, int i) {
        this.variant = 1;
        this.status = withdrawStatus;
        this.onFilter = onFilter;
    }
}
