/*
 * Supplies composable content for the margin bonus history filter sheet, with one filter type and
 * change callback shared by two behaviours. Which behaviour runs depends on the constructor used.
 * The two-argument constructor sets caseIndex 0, which lays the filter options out in a full-width
 * flow row and nests a ComposableContentLambda for the option content. The three-argument
 * constructor sets caseIndex 1, which hands both values to MarginBonusHistoryFilterSheetContent.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType;

import composables.ComposableContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BonusFilterSheetLambda implements Function2 {
    /**
     * Fixed by the constructor chosen, never by a caller-supplied value: 0 for the two-argument
     * form and 1 for the three-argument form.
     */
    public final int caseIndex;
    public final BonusHistoryFilterType filterType;
    public final Function1 onFilterChanged;

    public BonusFilterSheetLambda(BonusHistoryFilterType filterType, Function1 function1) {
        this.caseIndex = 0;
        this.filterType = filterType;
        this.onFilterChanged = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Function1 onFilterChanged = this.onFilterChanged;
        BonusHistoryFilterType filterType = this.filterType;
        switch (caseIndex) {
            case 0:
                {
                    // Lays the filter options out in a full-width flow row
                    Composer composer = (Composer) p1;
                    // The flags arrive as an Integer, so a null or non-Integer p2 fails here
                    // before anything is drawn.
                    int changed = (Integer) p2;
                    // composer.q receives bit 0 of changed and whether the low two bits differ
                    // from 2. For example, changed 2 gives 0 and false, and changed 3 gives 1 and
                    // true. When q returns false, only composer.F runs and no flow row is emitted.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        Modifier modifier = SizeKt.f(Modifier.Companion, 1.0F);
                        Arrangement.Horizontal horizontalArrangement = Arrangement.a;
                        // Both spacing arguments read itemSpacing from currentProDimensions, so
                        // the gaps between options in either direction stay equal. The nested
                        // content lambda uses index 8 and receives the same filterType and
                        // onFilterChanged.
                        FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing),
                                Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing), null, 2, 0,
                                ComposableLambdaKt.c(-1975224856, composer, new ComposableContentLambda(8, filterType, onFilterChanged)), composer, 1597446, 40);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // The flags passed on are always updateChangedFlags(49), whatever value p2
                    // holds.
                    MarginBonusHistoryFilterSheetContentKt.MarginBonusHistoryFilterSheetContent(filterType, onFilterChanged, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return unit;
                }
        }
    }

    /**
     * The int argument only selects this overload, which fixes caseIndex at 1 so that invoke
     * delegates to the sheet content.
     */
    public BonusFilterSheetLambda(BonusHistoryFilterType filterType, Function1 function1, int i) {
        this.caseIndex = 1;
        this.filterType = filterType;
        this.onFilterChanged = function1;
    }
}
