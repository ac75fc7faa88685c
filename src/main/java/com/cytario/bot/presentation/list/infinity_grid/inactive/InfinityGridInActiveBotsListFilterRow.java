/*
 * Draws the market filter row above the inactive bots list, reading the current UI model and a
 * Composer from the first two arguments; the third argument is not read. When a model exists and
 * the user is logged in, it shows the selected market's pair text. It also wires the row's click
 * to a sheet launcher built from the captured scope and sheet state, and draws a divider below in
 * the theme's divider color. Otherwise only composer.N and composer.H are called and nothing else
 * runs.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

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

public final class InfinityGridInActiveBotsListFilterRow implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public InfinityGridInActiveBotsListFilterRow(BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        InfinityGridInActiveBotsListUiModel infinityGridInActiveBotsListUiModel = (InfinityGridInActiveBotsListUiModel) obj;
        Composer composer = (Composer) obj2;
        // A null model and a logged-out user take the same branch, so the row appears only when a
        // model exists and isUserLoggedIn is true.
        if (infinityGridInActiveBotsListUiModel == null || !infinityGridInActiveBotsListUiModel.isUserLoggedIn) {
            composer.N(635464071);
        } else {
            composer.N(637672170);
            MarketListItem marketListItem = infinityGridInActiveBotsListUiModel.selectedMarket;
            // With no market selected, BotsListFilterRow receives null instead of a pair name.
            String pairSlash = marketListItem != null ? marketListItem.getPairSlash() : null;
            boolean A = composer.A(this.scope) | composer.M(this.sheetState);
            Object y = composer.y();
            // Reuse the remembered launcher unless the scope or sheet state changed
            if (A || y == Composer.Companion.b) {
                // Id 0 makes the launcher start its first sheet body; the launcher's other id
                // starts a different one.
                y = new InfinityGridInActiveBotsListSheetLauncher(this.scope, this.sheetState, 0);
                composer.r(y);
            }
            Function0 function0 = (Function0) y;
            BotsListFilterRowKt.BotsListFilterRow(0, composer, null, pairSlash, function0, false);
            DynamicProvidableCompositionLocal localColorSystem = Bit24ThemeKt.LocalColorSystem;
            DividerKt.a(null, 0.0f, Bit24Theme.getColors(composer).divider, composer, 0, 3);
        }
        // Reached from both branches, so each N call above is followed by exactly one H call.
        composer.H();
        return Unit.INSTANCE;
    }
}
