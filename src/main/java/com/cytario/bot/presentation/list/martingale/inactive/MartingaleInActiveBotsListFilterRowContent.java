/*
 * Composable content for the inactive bots list's filter row, called with the current UI model, a
 * Composer and an int that is read and dropped. A null model or a logged-out user takes a branch
 * that emits neither row nor divider. Otherwise it shows BotsListFilterRow labelled with the
 * selected market's slash pair, with a theme-coloured divider under it. The row's click runs a
 * remembered MartingaleInActiveBotsListSheetLauncher built from the captured scope and sheet
 * state.
 */
package com.cytario.bot.presentation.list.martingale.inactive;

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

public final class MartingaleInActiveBotsListFilterRowContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MartingaleInActiveBotsListFilterRowContent(BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MartingaleInActiveBotsListUiModel martingaleInActiveBotsListUiModel = (MartingaleInActiveBotsListUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        if (martingaleInActiveBotsListUiModel == null || !martingaleInActiveBotsListUiModel.getIsUserLoggedIn()) {
            composer.N(-1628728680);
        } else {
            composer.N(-1626528517);
            MarketListItem marketListItem = martingaleInActiveBotsListUiModel.selectedMarket;
            // With no market selected the label passed to BotsListFilterRow is null.
            String pairSlash = marketListItem != null ? marketListItem.getPairSlash() : null;
            boolean scopeChanged = composer.A(this.scope);
            BottomSheetState bottomSheetState = this.sheetState;
            // The non-short-circuit | makes the sheet-state check run even when the scope check
            // already returned true.
            boolean changed = composer.M(bottomSheetState) | scopeChanged;
            Object remembered = composer.y();
            // A new launcher is built and handed to composer.r only when a check returned true or
            // composer.y() gave the Composer.Companion.b marker; otherwise the stored one is
            // reused.
            if (changed || remembered == Composer.Companion.b) {
                // Variant 1 is not matched by MartingaleInActiveBotsListSheetLauncher, so it takes
                // that class's default branch.
                remembered = new MartingaleInActiveBotsListSheetLauncher(this.scope, bottomSheetState, 1);
                composer.r(remembered);
            }
            BotsListFilterRowKt.BotsListFilterRow(0, composer, null, pairSlash, (Function0) remembered, false);
            DynamicProvidableCompositionLocal localDarkMode = Bit24ThemeKt.getLocalDarkMode();
            DividerKt.a(null, 0.0f, Bit24Theme.getColors(composer).getDivider(), composer, 0, 3);
        }
        // Runs after both branches, so each path makes one composer.N call followed by this one.
        composer.H();
        return Unit.INSTANCE;
    }
}
