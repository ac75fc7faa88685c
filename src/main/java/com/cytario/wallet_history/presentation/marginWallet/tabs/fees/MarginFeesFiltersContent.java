/*
 * Draws the filter bar for the margin fees tab and is called with the tab's UI model, the Composer
 * and an int. With no model it draws nothing. Otherwise it reads the status-filter flag, the
 * selected market and the selected date range, builds four callbacks that are each cached in the
 * composer, and passes everything to MarginTransfersHistoryFilters. Three of the callbacks are
 * MarginFeesSheetCoroutineAction instances, one for each sheet state held here, and all of them
 * use the shared scope.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import androidx.compose.runtime.Composer;

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpHelpersKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.wallet_history.presentation.marginWallet.components.MarginTransfersHistoryFiltersSectionKt;
import com.dokar.sheets.BottomSheetState;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MarginFeesFiltersContent implements Function3 {
    public final CoroutineScope scope;
    /**
     * The three sheet states are paired, in order, with action type codes 4, 5 and 6 below.
     */
    public final BottomSheetState firstSheetState;
    public final BottomSheetState secondSheetState;
    public final BottomSheetState thirdSheetState;

    public MarginFeesFiltersContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BottomSheetState bottomSheetState2, BottomSheetState bottomSheetState3) {
        this.scope = coroutineScope;
        this.firstSheetState = bottomSheetState;
        this.secondSheetState = bottomSheetState2;
        this.thirdSheetState = bottomSheetState3;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(Object obj, Object obj2, Object obj3) {
        MarginFeesHistoryUiModel marginFeesHistoryUiModel = (MarginFeesHistoryUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null model makes no filter call: this branch only calls N, and the shared H call at
        // the end follows it.
        if (marginFeesHistoryUiModel == null) {
            composer.N(-101091778);
        } else {
            composer.N(-101091777);
            boolean z = marginFeesHistoryUiModel.hasStatusFilter;
            MarketListItem marketListItem = marginFeesHistoryUiModel.selectedMarket;
            // The label is the market's pair in slash form. When no market is selected, or the
            // pair is null, the label falls back to the market_ string resource.
            String pairSlash = marketListItem != null ? marketListItem.getPairSlash() : null;
            if (pairSlash == null) {
                pairSlash = ConfirmOtpHelpersKt.stringResourceInGroup(composer, -1839771428, R.string.market_, composer);
            } else {
                composer.N(-1839773505);
                composer.H();
            }
            SelectedRange selectedRange = marginFeesHistoryUiModel.selectedDate;
            // The first callback is built only once. A new b_2(5) is stored with r only while the
            // composer's stored value equals the companion marker b, because no inputs are checked
            // for it.
            Object y = composer.y();
            Composer.Companion companion = Composer.Companion;
            if (y == companion.b) {
                y = new coil3.network.b_2(5);
                composer.r(y);
            }
            Function0 function0 = (Function0) y;
            // Each sheet action is rebuilt when the composer's check on the scope or on that sheet
            // state returns true, or when the slot still holds b. Otherwise the stored instance is
            // reused across passes.
            boolean A = composer.A(this.scope) | composer.M(this.firstSheetState);
            CoroutineScope coroutineScope = this.scope;
            BottomSheetState bottomSheetState = this.firstSheetState;
            Object y2 = composer.y();
            if (A || y2 == companion.b) {
                y2 = new MarginFeesSheetCoroutineAction(coroutineScope, bottomSheetState, 4);
                composer.r(y2);
            }
            Function0 function02 = (Function0) y2;
            boolean A2 = composer.A(this.scope) | composer.M(this.secondSheetState);
            CoroutineScope coroutineScope2 = this.scope;
            BottomSheetState bottomSheetState2 = this.secondSheetState;
            Object y3 = composer.y();
            if (A2 || y3 == companion.b) {
                y3 = new MarginFeesSheetCoroutineAction(coroutineScope2, bottomSheetState2, 5);
                composer.r(y3);
            }
            Function0 function03 = (Function0) y3;
            boolean A3 = composer.A(this.scope) | composer.M(this.thirdSheetState);
            CoroutineScope coroutineScope3 = this.scope;
            BottomSheetState bottomSheetState3 = this.thirdSheetState;
            Object y4 = composer.y();
            if (A3 || y4 == companion.b) {
                y4 = new MarginFeesSheetCoroutineAction(coroutineScope3, bottomSheetState3, 6);
                composer.r(y4);
            }
            // Argument order matters. hasStatusFilter goes in third place and the fourth argument
            // is fixed to true. These are followed by the label, the date range and the four
            // callbacks in the order they were built.
            MarginTransfersHistoryFiltersSectionKt.MarginTransfersHistoryFilters(null, false, z, true, pairSlash, selectedRange, function0, function02, function03, (Function0) y4, composer, 100860336, 9);
        }
        composer.H();
        return Unit.INSTANCE;
    }
}
