/*
 * Draws the market filter row of the inactive bots list, followed by a divider, for a given UI
 * model and composer. Only a non-null model whose user is logged in gets the row. Its label is the
 * selected market's pair in slash form, and its click handler is a sheet launcher built from the
 * stored scope and sheet state. Both branches end with the same composer call.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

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

public final class SmartRebalanceInActiveBotsListFilterRowContent implements Function3 {

    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    public SmartRebalanceInActiveBotsListFilterRowContent(BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        SmartRebalanceInActiveBotsListUiModel smartRebalanceInActiveBotsListUiModel = (SmartRebalanceInActiveBotsListUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null model takes the same path as a logged-out user: the row and divider are skipped,
        // and only the other N call is made.
        if (smartRebalanceInActiveBotsListUiModel != null && smartRebalanceInActiveBotsListUiModel.isUserLoggedIn) {
            composer.N(-1138771528);
            MarketListItem marketListItem = smartRebalanceInActiveBotsListUiModel.selectedMarket;
            // With no selected market, the row is given a null label.
            if (marketListItem != null) {
                str = marketListItem.getPairSlash();
            } else {
                str = null;
            }
            boolean changed = composer.A(this.scope) | composer.M(this.sheetState);
            CoroutineScope coroutineScope = this.scope;
            BottomSheetState bottomSheetState = this.sheetState;
            Object remembered = composer.y();
            // Recreate the click handler only when the scope or sheet state changed
            if (changed || remembered == Composer.Companion.b) {
                // Mode 1 makes the launcher take its default branch when clicked.
                remembered = new SmartRebalanceInActiveBotsListSheetLauncher(coroutineScope, bottomSheetState, 1);
                composer.r(remembered);
            }
            Function0 function0 = (Function0) remembered;
            BotsListFilterRowKt.BotsListFilterRow(0, composer, null, str, function0, false);
            DynamicProvidableCompositionLocal<Boolean> dynamicProvidableCompositionLocal = Bit24ThemeKt.LocalDarkMode;
            // The divider colour is read from the theme's current colour system through the same
            // composer.
            DividerKt.a(null, 0.0f, Bit24Theme.currentColorSystem(composer).divider, composer, 0, 3);
        } else {
            composer.N(-1140976651);
        }
        // Runs on both branches, after whichever N call was made.
        composer.H();
        return Unit.INSTANCE;
    }
}
