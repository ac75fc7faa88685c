/*
 * Composable lambda that shows TradeHistoryDetailSheet for the trade selected in the held
 * TradesHistoryTabUiModel. Its callback is a TradesHistorySheetLauncher of kind 5 over the held
 * scope and sheet state, and nothing is drawn while no trade is selected.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab;

import androidx.compose.runtime.Composer;

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.component.TradeHistoryDetailSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TradesHistoryDetailContent implements Function2 {
    public final TradesHistoryTabUiModel uiModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The low two bits of the changed int set the second argument: 2 (binary 10) gives false,
        // while 0, 1 or 3 give true. When the check returns false, the else branch calls F and no
        // sheet is emitted.
        if (composer.q(iIntValue & 1, (iIntValue & 3) != 2)) {
            SpotTradeItem spotTradeItem = this.uiModel.selectedTrade;
            if (spotTradeItem != null) {
                // The launcher is rebuilt only if either change check is true or the Empty value
                // is returned by composer.y().
                boolean zA = composer.A(this.scope) | composer.M(this.sheetState);
                Object objY = composer.y();
                if (zA || objY == Composer.Companion.b) {
                    objY = new TradesHistorySheetLauncher(this.scope, this.sheetState, 5);
                    composer.r(objY);
                }
                TradeHistoryDetailSheetKt.TradeHistoryDetailSheet(null, spotTradeItem, (Function0) objY, composer, 0);
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }

    public TradesHistoryDetailContent(TradesHistoryTabUiModel tradesHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.uiModel = tradesHistoryTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }
}
