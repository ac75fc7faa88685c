/*
 * Renders the body of one of three deposit history bottom sheets, chosen by kind. 0 draws
 * LiteCoinsBottomSheet for the selected coin, 1 draws DateSelectionSection for the selected range,
 * and any other value draws DepositHistoryFilterSheet for the selected order status. Each branch
 * reads its value from the UI model and builds three callbacks from the shared scope, sheet state
 * and view model. Each callback is stored in the composer and rebuilt only when the A/M checks on
 * its inputs return true or the stored value is Composer.Companion.b. Helper kinds follow the
 * sheet: DepositHistoryTabCallbacks uses 3, 4 and 5, while DepositHistorySheetLauncher and
 * DepositHistoryClickHandler use 0, 1 and 2.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import androidx.compose.runtime.Composer;

import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component.DepositHistoryFilterSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DepositHistorySheets implements Function2 {
    /**
     * Declared first but set from the constructor's last parameter. 0 picks the coin branch of
     * invoke, 1 the date branch and anything else the filter branch.
     */
    public final int kind;
    public final DepositHistoryTabUiModel uiModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final DepositHistoryTabViewModel viewModel;

    public DepositHistorySheets(DepositHistoryTabUiModel depositHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, DepositHistoryTabViewModel depositHistoryTabViewModel, int i) {
        this.kind = i;
        this.uiModel = depositHistoryTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = depositHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // With intValue 6, 6 & 3 is 2, so the second argument is false, and bit 0 of 6,
                // which is 0, goes in as the first argument.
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
                // Only scope and sheet state are checked because DepositHistoryTabCallbacks kind 3
                // reads only those two.
                boolean invalid = scopeChanged | composer.M(bottomSheetState);
                Object cached = composer.y();
                if (invalid || cached == Composer.Companion.b) {
                    // Argument order matters here. invoke casts primary to CoroutineScope and
                    // secondary to BottomSheetState, so swapping them fails with a
                    // ClassCastException when the callback runs.
                    cached = new DepositHistoryTabCallbacks(3, coroutineScope, bottomSheetState);
                    composer.r(cached);
                }
                Function0 function02 = (Function0) cached;
                boolean invalid2 = composer.A(this.scope) | composer.M(this.sheetState);
                DepositHistoryTabViewModel depositHistoryTabViewModel = this.viewModel;
                // The view model is added to the check because DepositHistorySheetLauncher stores
                // it and hands it to its block.
                boolean invalid3 = invalid2 | composer.A(depositHistoryTabViewModel);
                Object cached2 = composer.y();
                if (invalid3 || cached2 == Composer.Companion.b) {
                    // Launcher kind 0 builds the $5$1$2$2$1$1 block, sharing the $5$1$2 stem with
                    // the kind 3 callback above.
                    cached2 = new DepositHistorySheetLauncher(this.scope, this.sheetState, depositHistoryTabViewModel, 0);
                    composer.r(cached2);
                }
                Function0 function03 = (Function0) cached2;
                boolean invalid4 = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                Object cached3 = composer.y();
                if (invalid4 || cached3 == Composer.Companion.b) {
                    cached3 = new DepositHistoryClickHandler(this.scope, this.sheetState, this.viewModel, 0);
                    composer.r(cached3);
                }
                Function1 function1 = (Function1) cached3;
                LiteCoinSheetType.History history = LiteCoinSheetType.History.INSTANCE;
                // The constants true, false, 0 and false and the two trailing integers are passed
                // as they stand. Only the callbacks, the symbol and the flag come from this
                // branch.
                LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(function02, history, true, coinSymbol, false, 0, false, noCoinSelected, function03, function1, null, composer, 200064, 2240);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.F();
                    return Unit.INSTANCE;
                }
                // Read fresh on each invocation, so a new range in the UI model shows up whenever
                // this body runs again.
                SelectedRange selectedRange = this.uiModel.selectedDate;
                boolean invalid5 = composer2.A(this.scope) | composer2.M(this.sheetState) | composer2.A(this.viewModel);
                Object cached4 = composer2.y();
                if (invalid5 || cached4 == Composer.Companion.b) {
                    // Index 1 matches this date branch, as launcher kind 1 and callbacks kind 4
                    // below do.
                    cached4 = new DepositHistoryClickHandler(this.scope, this.sheetState, this.viewModel, 1);
                    composer2.r(cached4);
                }
                Function1 function12 = (Function1) cached4;
                boolean invalid6 = composer2.A(this.scope) | composer2.M(this.sheetState);
                BottomSheetState bottomSheetState2 = this.sheetState;
                boolean invalid7 = invalid6 | composer2.A(this.viewModel);
                Object cached5 = composer2.y();
                if (invalid7 || cached5 == Composer.Companion.b) {
                    cached5 = new DepositHistorySheetLauncher(this.scope, bottomSheetState2, this.viewModel, 1);
                    composer2.r(cached5);
                }
                Function0 function04 = (Function0) cached5;
                boolean invalid8 = composer2.A(this.scope) | composer2.M(this.sheetState);
                Object cached6 = composer2.y();
                if (invalid8 || cached6 == Composer.Companion.b) {
                    // Kind 4 gives the $5$1$3$3$1$1 block. Like kind 3, it needs the scope first
                    // and the sheet state second.
                    cached6 = new DepositHistoryTabCallbacks(4, this.scope, this.sheetState);
                    composer2.r(cached6);
                }
                // The order is selection callback, range, 0, then the launcher and the kind 4
                // callback. The last two are both Function0, so swapping them would still compile.
                DateSelectionSectionKt.DateSelectionSection(function12, selectedRange, 0, function04, (Function0) cached6, composer2, 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.F();
                    return Unit.INSTANCE;
                }
                // Passed to DepositHistoryFilterSheet as its second argument, after a leading
                // null.
                DepositTransactionType depositTransactionType = this.uiModel.selectedOrderStatus;
                boolean invalid9 = composer3.A(this.scope) | composer3.M(this.sheetState) | composer3.A(this.viewModel);
                Object cached7 = composer3.y();
                if (invalid9 || cached7 == Composer.Companion.b) {
                    cached7 = new DepositHistoryClickHandler(this.scope, this.sheetState, this.viewModel, 2);
                    composer3.r(cached7);
                }
                Function1 function13 = (Function1) cached7;
                boolean invalid10 = composer3.A(this.scope) | composer3.M(this.sheetState);
                BottomSheetState bottomSheetState3 = this.sheetState;
                boolean invalid11 = invalid10 | composer3.A(this.viewModel);
                Object cached8 = composer3.y();
                if (invalid11 || cached8 == Composer.Companion.b) {
                    // Kind 2 reaches the launcher's default branch, since only 0 and 1 have their
                    // own case labels.
                    cached8 = new DepositHistorySheetLauncher(this.scope, bottomSheetState3, this.viewModel, 2);
                    composer3.r(cached8);
                }
                Function0 function05 = (Function0) cached8;
                boolean invalid12 = composer3.A(this.scope) | composer3.M(this.sheetState);
                Object cached9 = composer3.y();
                if (invalid12 || cached9 == Composer.Companion.b) {
                    // Kind 5 is the highest scope-and-sheet-state case in
                    // DepositHistoryTabCallbacks. Any kind from 6 up would cast primary to
                    // TransactionOverallDetails instead.
                    cached9 = new DepositHistoryTabCallbacks(5, this.scope, this.sheetState);
                    composer3.r(cached9);
                }
                // Arguments are null, the order status and the status callback, followed by the
                // launcher and the kind 5 callback as the two Function0 values.
                DepositHistoryFilterSheetKt.DepositHistoryFilterSheet(null, depositTransactionType, function13, function05, (Function0) cached9, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
