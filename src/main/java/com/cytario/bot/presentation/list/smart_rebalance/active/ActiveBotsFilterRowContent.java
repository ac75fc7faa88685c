/*
 * Composable content lambda for the active bots list that draws the market filter row with a
 * divider beneath it. It draws them only when a model is given and its showMarketFilter flag is
 * set. The row shows the selected market's getPairSlash value, or null when no market is selected.
 * Its click handler is an ActiveBotsCoroutineLauncher with id 1, kept in the composer across
 * calls. The third argument is never read.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.cytario.bot.presentation.list.view.BotsListFilterRowKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ActiveBotsFilterRowContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public ActiveBotsFilterRowContent(BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SmartRebalanceActiveBotsListUiModel smartRebalanceActiveBotsListUiModel = (SmartRebalanceActiveBotsListUiModel) obj;
        Composer composer = (Composer) obj2;
        // A null model takes the else branch, so no filter row is drawn until a model exists.
        if (smartRebalanceActiveBotsListUiModel != null && smartRebalanceActiveBotsListUiModel.showMarketFilter) {
            composer.N(163305654);
            MarketListItem marketListItem = smartRebalanceActiveBotsListUiModel.selectedMarket;
            String pairSlash = marketListItem != null ? marketListItem.getPairSlash() : null;
            // The non-short-circuit | makes both composer calls run every time. With ||, the
            // sheet-state call would be skipped whenever the scope call returned true.
            boolean changed = composer.A(this.scope) | composer.M(this.sheetState);
            Object remembered = composer.y();
            // Create the click handler once and reuse it until scope or sheet state change
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActiveBotsCoroutineLauncher(this.scope, this.sheetState, 1);
                composer.r(remembered);
            }
            BotsListFilterRowKt.BotsListFilterRow(0, composer, null, pairSlash, (Function0) remembered, false);
            DynamicProvidableCompositionLocal localColors = Bit24ThemeKt.LocalColors;
            DividerKt.a(null, 0.0f, Bit24Theme.getColors(composer).divider, composer, 0, 3);
        } else {
            // Each branch opens with its own N key, and both branches reach the single H call
            // below, so every path runs H exactly once.
            composer.N(160831699);
        }
        composer.H();
        return Unit.INSTANCE;
    }
}
