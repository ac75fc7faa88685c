/*
 * Renders the body of one of two all-history bottom sheets, chosen by kind: 0 draws
 * LiteCoinsBottomSheet with the History sheet type and the selected coin, and any other value
 * draws DateSelectionSection with the selected date range. Each invocation receives a Composer and
 * an Integer, as Function2 requires, and returns Unit. Before calling the sheet, each branch
 * builds three callbacks from the shared scope, sheet state and view model. It stores each
 * callback in the composer and rebuilds it only when the A/M checks on its inputs return true or
 * the stored value is Composer.Companion.b.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all;

import androidx.compose.runtime.Composer;

import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AllHistoryTabSheets implements Function2 {
    /**
     * 0 selects the coin sheet and every other value the date section. It is declared first but
     * arrives as the constructor's last parameter.
     */
    public final int kind;
    /**
     * Read on every invocation, so the coin symbol and date range come from this model each time
     * the body runs.
     */
    public final AllHistoryTabUiModel uiModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final AllHistoryTabViewModel viewModel;

    public AllHistoryTabSheets(AllHistoryTabUiModel allHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, AllHistoryTabViewModel allHistoryTabViewModel, int i) {
        this.kind = i;
        this.uiModel = allHistoryTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = allHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // With intValue 2, (2 & 3) is 2, so the second argument below is false. With 3 it
                // is true, and bit 0 goes in as the first argument.
                int intValue = ((Integer) obj2).intValue();
                // Skip this group when nothing changed since the last composition
                if (!composer.q(intValue & 1, (intValue & 3) != 2)) {
                    composer.F();
                    return Unit.INSTANCE;
                }
                String coinSymbol = this.uiModel.selectedCoinSymbol;
                // True only for a null symbol, and passed to LiteCoinsBottomSheet as its eighth
                // argument.
                boolean noCoinSelected = coinSymbol == null;
                boolean scopeChanged = composer.A(this.scope);
                CoroutineScope coroutineScope = this.scope;
                BottomSheetState bottomSheetState = this.sheetState;
                // Only scope and sheet state are checked because the handler below is built from
                // those two alone. A captured value with no matching check would leave a stale
                // handler in place.
                boolean invalid = scopeChanged | composer.M(bottomSheetState);
                Object cached = composer.y();
                if (invalid || cached == Composer.Companion.b) {
                    // Index 0 here pairs with this coin branch; the date branch builds the same
                    // class with 1.
                    cached = new AllHistoryTabHandler(0, coroutineScope, bottomSheetState);
                    composer.r(cached);
                }
                Function0 function02 = (Function0) cached;
                boolean invalid2 = composer.A(this.scope) | composer.M(this.sheetState);
                AllHistoryTabViewModel allHistoryTabViewModel = this.viewModel;
                // The view model joins the check here because AllHistorySheetAction captures it
                // along with the scope and sheet state.
                boolean invalid3 = invalid2 | composer.A(allHistoryTabViewModel);
                Object cached2 = composer.y();
                if (invalid3 || cached2 == Composer.Companion.b) {
                    cached2 = new AllHistorySheetAction(this.scope, this.sheetState, allHistoryTabViewModel, 0);
                    composer.r(cached2);
                }
                Function0 function03 = (Function0) cached2;
                boolean invalid4 = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                Object cached3 = composer.y();
                if (invalid4 || cached3 == Composer.Companion.b) {
                    cached3 = new AllHistorySelectionHandler(this.scope, this.sheetState, this.viewModel, 0);
                    composer.r(cached3);
                }
                // This callback takes one argument, unlike the two Function0 callbacks above.
                Function1 function1 = (Function1) cached3;
                LiteCoinSheetType.History history = LiteCoinSheetType.History.INSTANCE;
                // The AllHistoryTabHandler callback goes first, the AllHistorySheetAction callback
                // ninth and the selection handler tenth. The History type, true and the coin
                // symbol sit between them, and the two trailing integers are passed as they stand.
                LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(function02, history, true, coinSymbol, false, 0, false, noCoinSelected, function03, function1, null, composer, 200064, 2240);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.F();
                    return Unit.INSTANCE;
                }
                // Handed to DateSelectionSection as its second argument.
                SelectedRange selectedRange = this.uiModel.selectedDate;
                boolean invalid5 = composer2.A(this.scope) | composer2.M(this.sheetState) | composer2.A(this.viewModel);
                Object cached4 = composer2.y();
                if (invalid5 || cached4 == Composer.Companion.b) {
                    // Index 1 ties each helper in this branch to the date sheet, mirroring the 0
                    // used by the coin branch.
                    cached4 = new AllHistorySelectionHandler(this.scope, this.sheetState, this.viewModel, 1);
                    composer2.r(cached4);
                }
                Function1 function12 = (Function1) cached4;
                boolean invalid6 = composer2.A(this.scope) | composer2.M(this.sheetState);
                BottomSheetState bottomSheetState2 = this.sheetState;
                boolean invalid7 = invalid6 | composer2.A(this.viewModel);
                Object cached5 = composer2.y();
                if (invalid7 || cached5 == Composer.Companion.b) {
                    cached5 = new AllHistorySheetAction(this.scope, bottomSheetState2, this.viewModel, 1);
                    composer2.r(cached5);
                }
                Function0 function04 = (Function0) cached5;
                // As in the coin branch, this check leaves out the view model because
                // AllHistoryTabHandler captures only the scope and sheet state.
                boolean invalid8 = composer2.A(this.scope) | composer2.M(this.sheetState);
                Object cached6 = composer2.y();
                if (invalid8 || cached6 == Composer.Companion.b) {
                    cached6 = new AllHistoryTabHandler(1, this.scope, this.sheetState);
                    composer2.r(cached6);
                }
                // The selection callback goes first and the range second, followed by the
                // AllHistorySheetAction callback and then the AllHistoryTabHandler callback. Both
                // of those are Function0, so swapping them would still compile while wiring each
                // into the other's slot.
                DateSelectionSectionKt.DateSelectionSection(function12, selectedRange, 0, function04, (Function0) cached6, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
