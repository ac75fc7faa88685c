/*
 * Provides the transaction type filter's composable content as a Compose two-argument lambda over
 * a Composer and change flags. Variant 0 hands FlowLayoutKt.b the theme's chip spacing twice and a
 * content lambda made by ComposableLambdaKt.c. That lambda wraps a ComposeContentLambda built with
 * 8, the selected type and the select callback. Variant 1 delegates to
 * DepositFilterSheetKt.TransactionTypeSection with that same type and callback.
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
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransactionTypeFilterContent implements Function2 {
    /**
     * 0 when the two-argument constructor ran and 1 for the three-argument one, so invoke's
     * default branch serves only variant 1.
     */
    public final int variant;
    /**
     * Given as is to both paths; this class never changes it.
     */
    public final TransactionType selectedType;
    public final Function1 onSelect;

    public TransactionTypeFilterContent(TransactionType transactionType, Function1 function1) {
        this.variant = 0;
        this.selectedType = transactionType;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onSelect;
        TransactionType type = this.selectedType;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // A false result from composer.q skips FlowLayoutKt.b and calls composer.F
                // instead, so nothing inside the if block runs on that pass.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion_2, 1.0F);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // Chip spacing is fetched from the theme twice, once per arrangement argument,
                    // both times from this composer.
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.getDimensions(composer).chipSpacing),
                            Arrangement.h(Bit24ThemeKt.getDimensions(composer).chipSpacing), null, 2, 0,
                            ComposableLambdaKt.c(-909305220, composer, new ComposeContentLambda(8, type, function1)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The section takes the stored type and callback, with updateChangedFlags(49) as
                // its flags; the incoming int plays no part.
                DepositFilterSheetKt.TransactionTypeSection(type, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
        }
    }

    // The int only tells this constructor apart; it always selects the section variant.
    public TransactionTypeFilterContent(TransactionType transactionType, Function1 function1, int i) {
        this.variant = 1;
        this.selectedType = transactionType;
        this.onSelect = function1;
    }
}
