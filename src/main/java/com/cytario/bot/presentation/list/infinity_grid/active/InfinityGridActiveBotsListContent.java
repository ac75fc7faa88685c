/*
 * Content lambda for the active bots list that takes the UI model, a Composer and an Integer. For
 * a null model or a logged-out user it adds no UI calls. Otherwise it emits a BotsListFilterRow
 * labelled with the selected market's slash pair, followed by a divider coloured from the current
 * theme. The row's click callback is an InfinityGridActiveBotsListSheetLauncher with variant 0,
 * built from the stored scope and sheet state and cached in the Composer slot.
 */
package com.cytario.bot.presentation.list.infinity_grid.active;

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

public final class InfinityGridActiveBotsListContent implements Function3<InfinityGridActiveBotsListUiModel, Composer, Integer, Unit> {
    public final CoroutineScope scope;
    public final BottomSheetState state;

    public InfinityGridActiveBotsListContent(BottomSheetState state, CoroutineScope scope) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Unit invoke(InfinityGridActiveBotsListUiModel infinityGridActiveBotsListUiModel, Composer composer, Integer num) {
        String pairSlash;
        // The null check runs first so isUserLoggedIn is never read from a null model; both
        // branches then meet at composer.H below.
        if (infinityGridActiveBotsListUiModel == null || !infinityGridActiveBotsListUiModel.isUserLoggedIn) {
            composer.N(-2040832731);
        } else {
            composer.N(-2038356792);
            MarketListItem marketListItem2 = infinityGridActiveBotsListUiModel.selectedMarket;
            // With no selected market the row gets a null label rather than failing on
            // getPairSlash.
            if (marketListItem2 != null) {
                pairSlash = marketListItem2.getPairSlash();
            } else {
                pairSlash = null;
            }
            // Remembered filter click callback, recreated when scope or sheet state change.
            boolean changed = composer.A(this.scope) | composer.M(this.state);
            Object filterClick = composer.y();
            // Composer.Companion.getEmpty marks a slot that has not been written yet, so the first
            // composition always builds the launcher and passes it to composer.r.
            if (changed || filterClick == Composer.Companion.getEmpty()) {
                filterClick = new InfinityGridActiveBotsListSheetLauncher(this.scope, this.state, 0);
                composer.r(filterClick);
            }
            // The cached Object is cast to Function0, which the launcher implements, so it can
            // serve as the row's click callback.
            BotsListFilterRowKt.BotsListFilterRow(0, composer, null, pairSlash, (Function0) filterClick, false);
            DynamicProvidableCompositionLocal localColorSystem = Bit24ThemeKt.LocalColorSystem;
            // The divider colour is read from Bit24Theme's current color system through the
            // composer, so it follows the active theme.
            DividerKt.a(null, 0.0f, Bit24Theme.currentColorSystem(composer).divider, composer, 0, 3);
        }
        composer.H();
        return Unit.INSTANCE;
    }
}
