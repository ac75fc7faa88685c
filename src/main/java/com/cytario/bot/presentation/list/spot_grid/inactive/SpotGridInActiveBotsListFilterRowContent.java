/*
 * Renders the market filter row of the inactive bots list from a UI model and a composer. A
 * present, logged-in model gets BotsListFilterRow showing the selected market's pair name, with a
 * remembered sheet opener as its click handler, followed by a call to DividerKt.a with the theme's
 * divider color. Any other model, including null, gets only the bracketing composer calls.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive;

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

public final class SpotGridInActiveBotsListFilterRowContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SpotGridInActiveBotsListFilterRowContent(BottomSheetState $sheetState, CoroutineScope $scope) {
        this.scope = $scope;
        this.sheetState = $sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SpotGridInActiveBotsListUiModel v = (SpotGridInActiveBotsListUiModel) obj;
        Composer $composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        if (v != null && v.isUserLoggedIn) {
            $composer.N(-2889160);
            MarketListItem selectedMarket = v.selectedMarket;
            // A model with no selected market passes a null name to the row.
            String selectedMarketName = selectedMarket != null ? selectedMarket.getPairSlash() : null;
            CoroutineScope coroutineScope = this.scope;
            boolean $dirty = $composer.A(coroutineScope);
            BottomSheetState $this$invoke$iv$iv = this.sheetState;
            boolean invalid$iv$iv = $dirty | $composer.M($this$invoke$iv$iv);
            Object value$iv$iv = $composer.rememberedValue();
            // A new opener is stored only when A or M reports true for the scope or the sheet
            // state, or when nothing is stored yet; later passes reuse it. Here caseIndex 0 picks
            // the opener's $5$1$1$1 block, not its default branch. Both paths make one N call
            // before the shared H.
            if (invalid$iv$iv || value$iv$iv == Composer.Companion.getEmpty()) {
                value$iv$iv = new SpotGridInActiveBotsListSheetOpener(coroutineScope, $this$invoke$iv$iv, 0);
                $composer.updateRememberedValue(value$iv$iv);
            }
            BotsListFilterRowKt.BotsListFilterRow(0, $composer, null, selectedMarketName, (Function0) value$iv$iv, false);
            DynamicProvidableCompositionLocal colorSystemLocal = Bit24ThemeKt.LocalColorSystem;
            DividerKt.a(null, 0.0f, Bit24Theme.currentColorSystem($composer).divider, $composer, 0, 3);
        } else {
            $composer.N(-5084363);
        }
        $composer.H();
        return Unit.INSTANCE;
    }
}
