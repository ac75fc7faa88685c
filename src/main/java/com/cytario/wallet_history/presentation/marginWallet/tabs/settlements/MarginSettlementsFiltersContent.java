/*
 * Draws the filter bar for the margin settlements tab and is called with the tab's UI model, the
 * Composer and an int. With no model it draws nothing. Otherwise it passes the selected coin's
 * symbol, the selected date range and four callbacks to MarginTransfersHistoryFilters, with both
 * flag arguments set to false. The last two callbacks are MarginSettlementsSheetLauncher actions
 * bound to this class's two sheet states.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.model.Coin;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.wallet_history.presentation.marginWallet.components.MarginTransfersHistoryFiltersSectionKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MarginSettlementsFiltersContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final BottomSheetState secondSheetState;

    public MarginSettlementsFiltersContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BottomSheetState bottomSheetState2) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.secondSheetState = bottomSheetState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(Object obj, Object obj2, Object obj3) {
        MarginSettlementsHistoryUiModel marginSettlementsHistoryUiModel = (MarginSettlementsHistoryUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        if (marginSettlementsHistoryUiModel == null) {
            composer.N(-197266597);
        } else {
            composer.N(-197266596);
            Coin coin = marginSettlementsHistoryUiModel.selectedCoin;
            // Unlike the fees tab, there is no fallback text here. The label stays null when no
            // coin is selected or when its symbol is null.
            String str = coin != null ? coin.symbol : null;
            SelectedRange selectedRange = marginSettlementsHistoryUiModel.selectedDate;
            // The first two callbacks are separate b_2(5) instances. Each is stored once in its
            // own slot and never rebuilt, because no inputs are checked.
            Object y = composer.y();
            Composer.Companion companion = Composer.Companion;
            if (y == companion.b) {
                y = new coil3.network.b_2(5);
                composer.r(y);
            }
            Function0 function0 = (Function0) y;
            Object y2 = composer.y();
            if (y2 == companion.b) {
                y2 = new coil3.network.b_2(5);
                composer.r(y2);
            }
            Function0 function02 = (Function0) y2;
            // The launchers use type codes 2 and 3, which select the $4 blocks in
            // MarginSettlementsSheetLauncher. Each launcher is rebuilt when the check on the scope
            // or on its sheet state is true, or when the slot still holds b.
            boolean A = composer.A(scope) | composer.M(sheetState);
            CoroutineScope coroutineScope = scope;
            BottomSheetState bottomSheetState = sheetState;
            Object y3 = composer.y();
            if (A || y3 == companion.b) {
                y3 = new MarginSettlementsSheetLauncher(coroutineScope, bottomSheetState, 2);
                composer.r(y3);
            }
            Function0 function03 = (Function0) y3;
            boolean A2 = composer.A(scope) | composer.M(secondSheetState);
            CoroutineScope coroutineScope2 = scope;
            BottomSheetState bottomSheetState2 = secondSheetState;
            Object y4 = composer.y();
            if (A2 || y4 == companion.b) {
                y4 = new MarginSettlementsSheetLauncher(coroutineScope2, bottomSheetState2, 3);
                composer.r(y4);
            }
            MarginTransfersHistoryFiltersSectionKt.MarginTransfersHistoryFilters(null, false, false, false, str, selectedRange, function0, function02, function03, (Function0) y4, composer, 906166704, 25);
        }
        composer.H();
        return Unit.INSTANCE;
    }
}
