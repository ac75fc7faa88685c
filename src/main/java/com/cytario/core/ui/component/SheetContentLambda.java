/*
 * Serves two composables that take the same argument set: variant 0 draws TradingViewChart, and
 * any other variant draws DetailRow. The constructor fixes the variant and picks which tab index
 * to keep. invoke then passes that index, together with the other captured values, to the chosen
 * function.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.internalTransfer.presentation.component.InternalTransferDetailsSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 1 → {@link InternalTransferDetailsSheetKt#DetailRow}
 */
public final class SheetContentLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int chartRange;
    public final int tabIndex;

    public SheetContentLambda(Modifier modifier, String title, String subtitle, int chartRange, int tabIndex, int variantTabIndex, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.chartRange = chartRange;
        // Variant 1 keeps variantTabIndex and all others keep tabIndex. For example, variant 1
        // with tabIndex 3 and variantTabIndex 5 stores 5, while variant 0 with the same inputs
        // stores 3.
        switch (variant) {
            case 1:
                this.tabIndex = variantTabIndex;
                return;
            default:
                this.tabIndex = tabIndex;
                return;
        }
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // TradingViewChart takes chartRange, tabIndex and the mask before the composer,
                // then the modifier, title and subtitle.
                ProCoinInfoSheetChartKt.TradingViewChart(chartRange, tabIndex, changed, composer, modifier, title, subtitle);
                break;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // DetailRow puts the mask between chartRange and tabIndex, so its argument order
                // differs from the chart branch.
                InternalTransferDetailsSheetKt.DetailRow(chartRange, changed, tabIndex, composer, modifier, title, subtitle);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
