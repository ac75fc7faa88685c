/*
 * Gives the spot history status filter its composable content as a Compose two-argument lambda
 * that takes a Composer and an int of change flags and returns Unit. Variant 0 passes
 * FlowLayoutKt.b the theme chip spacing, a ComposeContentLambda built from 9, the selected status
 * and the select callback, plus further fixed arguments. Variant 1 calls
 * SpotFilterSheetKt.StatusFilterRow with the same status and callback.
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
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpotHistoryStatusFilterContent implements Function2 {
    /**
     * Fixed by which constructor ran: 0 for the two-argument one and 1 for the three-argument one;
     * no other value can be set.
     */
    public final int variant;
    /**
     * Handed unchanged to whichever content the variant draws.
     */
    public final SpotHistoryStatus selectedStatus;
    /**
     * Never invoked directly by this class; it is passed into the ComposeContentLambda or the row.
     */
    public final Function1 onSelect;

    public SpotHistoryStatusFilterContent(SpotHistoryStatus spotHistoryStatus, Function1 function1) {
        this.variant = 0;
        this.selectedStatus = spotHistoryStatus;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onSelect;
        SpotHistoryStatus spotHistoryStatus = this.selectedStatus;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // When composer.q returns false, FlowLayoutKt.b is not called and composer.F runs
                // in its place.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion_2, 1.0F);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // Both spacing arguments come from the same theme chipSpacing, read from the
                    // composer on each pass.
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.getDimensions(composer).chipSpacing),
                            Arrangement.h(Bit24ThemeKt.getDimensions(composer).chipSpacing), null, 2, 0,
                            ComposableLambdaKt.c(258614160, composer, new ComposeContentLambda(9, spotHistoryStatus, function1)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The row gets the status and callback this object holds, with flags from
                // updateChangedFlags(49) rather than the incoming int.
                SpotFilterSheetKt.StatusFilterRow(spotHistoryStatus, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
        }
    }

    // The int only tells this constructor apart; it always selects the row variant.
    public SpotHistoryStatusFilterContent(SpotHistoryStatus spotHistoryStatus, Function1 function1, int i) {
        this.variant = 1;
        this.selectedStatus = spotHistoryStatus;
        this.onSelect = function1;
    }
}
