/*
 * Draws the orders history filter row from an OTC history model, given the model, the composer and
 * an int. It reads the chooseCoin string, the selected date range, the coin symbol and whether an
 * order status other than All is chosen. It then passes these, with three callbacks, to
 * OrdersHistoryFilterRow. The two sheet callbacks are OTCHistorySheetLambda variants 3 and 0,
 * bound to sheetState and filterSheetState.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.orders.core.OrdersHistoryFilterRowKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class OTCHistoryTabFilterRowContent implements Function3 {

    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final BottomSheetState filterSheetState;

    public OTCHistoryTabFilterRowContent(CoroutineScope scope, BottomSheetState sheetState,
            BottomSheetState filterSheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.filterSheetState = filterSheetState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        OTCHistoryTabUiModel model = (OTCHistoryTabUiModel) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).getClass();
        String chooseCoinText = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.chooseCoin);
        // A null model gives a null range and coin symbol here and false for the status flag
        // below, and the row is still drawn.
        SelectedRange range = model != null ? model.selectedDate : null;
        String coinSymbol = model != null ? model.selectedCoinSymbol : null;
        // Example: a model whose selectedOrderStatus is All gives false, and any other status
        // gives true.
        boolean hasStatusFilter = model != null && model.selectedOrderStatus != OTCOrderStatus.All;
        Object firstAction = composer.y();
        Composer.Companion.getClass();
        Composer$Companion$Empty$1 empty = Composer.Companion.b;
        // This callback has no inputs to check, so it is built only when composer.y returns the
        // Empty marker.
        if (firstAction == empty) {
            firstAction = new coil3.network.b_2(5);
            composer.r(firstAction);
        }
        Function0 onFirstAction = (Function0) firstAction;
        CoroutineScope scope = this.scope;
        boolean scopeChanged = composer.A(scope);
        BottomSheetState sheetState = this.sheetState;
        boolean sheetInvalid = scopeChanged | composer.M(sheetState);
        Object sheetAction = composer.y();
        if (sheetInvalid || sheetAction == empty) {
            sheetAction = new OTCHistorySheetLambda(3, scope, sheetState);
            composer.r(sheetAction);
        }
        Function0 onSheetAction = (Function0) sheetAction;
        boolean filterScopeChanged = composer.A(scope);
        BottomSheetState filterSheetState = this.filterSheetState;
        boolean filterInvalid = filterScopeChanged | composer.M(filterSheetState);
        Object filterAction = composer.y();
        if (filterInvalid || filterAction == empty) {
            // Variant 0 is bound to filterSheetState, not sheetState, so the two actions work on
            // different sheets.
            filterAction = new OTCHistorySheetLambda(0, scope, filterSheetState);
            composer.r(filterAction);
        }
        OrdersHistoryFilterRowKt.OrdersHistoryFilterRow(null, false, null, false, false, chooseCoinText, hasStatusFilter,
                false, null, coinSymbol, range, null, onFirstAction, onSheetAction, (Function0) filterAction, composer,
                12582960, 384, 2333);
        return Unit.INSTANCE;
    }
}
