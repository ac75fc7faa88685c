/*
 * Supplies the composable content for choosing a TransferTypeFilter as a Compose two-argument
 * lambda over a Composer and change flags. Variant 0, set by the two-argument constructor, passes
 * FlowLayoutKt.b the theme chip spacing for both arrangement arguments and a ComposeContentLambda
 * built from 10, the current filter and the select callback. Variant 1 calls
 * TransferFilterSheetKt.TransferTypeRow with the same filter and callback.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferTypeFilterContent implements Function2 {
    /**
     * Only 0 or 1, as set by the constructors; anything but 0 takes the row branch.
     */
    public final int variant;
    public final TransferTypeFilter selectedFilter;
    /**
     * Passed on to the content lambda or the row; this class itself never calls it.
     */
    public final Function1 onSelect;

    public TransferTypeFilterContent(TransferTypeFilter transferTypeFilter, Function1 function1) {
        this.variant = 0;
        this.selectedFilter = transferTypeFilter;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onSelect;
        TransferTypeFilter transferTypeFilter = this.selectedFilter;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // If composer.q returns false, the flow call is skipped and composer.F is called
                // instead.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion_2, 1.0F);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // The ComposeContentLambda captures the filter and callback as they are on
                    // this pass.
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.getDimensions(composer).chipSpacing),
                            Arrangement.h(Bit24ThemeKt.getDimensions(composer).chipSpacing), null, 2, 0,
                            ComposableLambdaKt.c(-1895646144, composer, new ComposeContentLambda(10, transferTypeFilter, function1)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The row receives updateChangedFlags(49) as its flags rather than the int passed
                // to invoke.
                TransferFilterSheetKt.TransferTypeRow(transferTypeFilter, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
        }
    }

    // The int only tells this constructor apart; it always selects the row variant.
    public TransferTypeFilterContent(TransferTypeFilter transferTypeFilter, Function1 function1, int i) {
        this.variant = 1;
        this.selectedFilter = transferTypeFilter;
        this.onSelect = function1;
    }
}
