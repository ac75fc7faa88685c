/*
 * Composable callback that draws the All-history filter row from the current AllHistoryTabUiModel.
 * It reads the selected date range and coin symbol from the model, and both are null when the
 * model is null. It then prepares three callbacks and passes them, with a chooseCoin label, to
 * OrdersHistoryFilterRow. The second and third callbacks are AllHistoryTabHandler kinds 2 and 3.
 * They share the stored scope but are bound to sheetState and filterSheetState respectively.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.orders.core.OrdersHistoryFilterRowKt;
import com.dokar.sheets.BottomSheetState;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class AllHistoryTabFilterContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final BottomSheetState filterSheetState;

    public AllHistoryTabFilterContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BottomSheetState bottomSheetState2) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.filterSheetState = bottomSheetState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AllHistoryTabUiModel allHistoryTabUiModel = (AllHistoryTabUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // obj3 is only cast-checked above and otherwise ignored. The label always comes from the
        // chooseCoin string resource.
        String b = StringResources_androidKt.b(composer, R.string.chooseCoin);
        SelectedRange selectedRange = allHistoryTabUiModel != null ? allHistoryTabUiModel.selectedDate : null;
        String str = allHistoryTabUiModel != null ? allHistoryTabUiModel.selectedCoinSymbol : null;
        Object y = composer.y();
        Composer.Companion.getClass();
        Composer$Companion$Empty$1 composer$Companion$Empty$1 = Composer.Companion.b;
        // The first callback captures no inputs, so it is built only when composer.y returns the
        // Composer.Companion.b marker, with no change check.
        if (y == composer$Companion$Empty$1) {
            y = new coil3.network.b_2(5);
            composer.r(y);
        }
        Function0 noOpCallback = (Function0) y;
        CoroutineScope coroutineScope = this.scope;
        boolean A = composer.A(coroutineScope);
        BottomSheetState bottomSheetState = this.sheetState;
        // A and M are combined with the non-short-circuit |, so both are called on every pass. If
        // either returns true, the handler is rebuilt.
        boolean M = A | composer.M(bottomSheetState);
        Object y2 = composer.y();
        if (M || y2 == composer$Companion$Empty$1) {
            y2 = new AllHistoryTabHandler(2, coroutineScope, bottomSheetState);
            composer.r(y2);
        }
        Function0 allHistoryTabHandler = (Function0) y2;
        boolean A2 = composer.A(coroutineScope);
        BottomSheetState bottomSheetState2 = this.filterSheetState;
        boolean M2 = A2 | composer.M(bottomSheetState2);
        Object y3 = composer.y();
        if (M2 || y3 == composer$Companion$Empty$1) {
            // This has the same shape as the previous handler, but it binds filterSheetState and
            // uses kind 3.
            y3 = new AllHistoryTabHandler(3, coroutineScope, bottomSheetState2);
            composer.r(y3);
        }
        // Apart from the label, coin symbol, date range and the three callbacks, every argument is
        // a constant.
        OrdersHistoryFilterRowKt.OrdersHistoryFilterRow(null, false, null, false, false, b, false, false, null, str, selectedRange, null, noOpCallback, allHistoryTabHandler, (Function0) y3, composer, 12582960, 384, 2397);
        return Unit.INSTANCE;
    }
}
