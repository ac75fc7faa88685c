/*
 * Composes the three bottom sheet bodies of the bonus history tab from one ui model snapshot, a
 * coroutine scope, the shared sheet state and the view model. Each branch reads one selection from
 * the ui model (the filter type, the coin or the date range) and pairs it with three callbacks.
 * These are a selection handler, a launcher whose coroutine also gets the view model, and a scope
 * action whose coroutine gets only the sheet state. Each callback is created anew only when A or M
 * returns true for an object it captures, or when its slot holds b; otherwise the stored instance
 * is reused. The selection and the callbacks then go to the matching sheet composable.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.domain.model.Coin;
import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType;
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.MarginBonusHistoryFilterSheetContentKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Sheet contents of the bonus history tab: 0 filter sheet, 1 coin sheet, otherwise the date sheet.
public final class MarginBonusHistorySheetsContent implements Function2 {
    public final int variant;
    /**
     * Only read for the current selection, and none of the callbacks built here capture it.
     */
    public final MarginBonusHistoryUiModel uiModel;
    public final CoroutineScope scope;
    /**
     * Shared by all three sheets and captured by every callback built here.
     */
    public final BottomSheetState sheetState;
    /**
     * Captured by the selection handlers and launchers but not by the scope actions.
     */
    public final MarginBonusHistoryViewModel viewModel;

    public MarginBonusHistorySheetsContent(MarginBonusHistoryUiModel uiModel, CoroutineScope scope, BottomSheetState sheetState,
            MarginBonusHistoryViewModel viewModel, int variant) {
        this.variant = variant;
        this.uiModel = uiModel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Same flag check as the detail sheet: flags 2 make q get (0, false) and flags
                    // 3 give (1, true). A false result runs F and builds no sheet.
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        BonusHistoryFilterType selectedBonusFilterType = this.uiModel.selectedBonusFilterType;
                        CoroutineScope coroutineScope = this.scope;
                        BottomSheetState bottomSheetState = this.sheetState;
                        MarginBonusHistoryViewModel marginBonusHistoryViewModel = this.viewModel;
                        // The selection handler captures the scope, the sheet state and the view
                        // model, so all three are checked: the sheet state through M and the other
                        // two through A.
                        boolean changed = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginBonusHistoryViewModel);
                        Object onSelected = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        if (changed || onSelected == empty) {
                            // Handler variant 0 goes with the filter sheet, while the date sheet
                            // uses 1 and the coin sheet 2.
                            onSelected = new MarginBonusHistorySelectionHandler(coroutineScope, bottomSheetState, marginBonusHistoryViewModel, 0);
                            composer.r(onSelected);
                        }
                        Function1 function1 = (Function1) onSelected;
                        // The launcher captures the same three objects, so the same checks guard
                        // its rebuild.
                        boolean changed2 = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginBonusHistoryViewModel);
                        Object onViewModelAction = composer.y();
                        if (changed2 || onViewModelAction == empty) {
                            onViewModelAction = new MarginBonusHistorySheetLauncher(coroutineScope, bottomSheetState, marginBonusHistoryViewModel, 0);
                            composer.r(onViewModelAction);
                        }
                        Function0 function0 = (Function0) onViewModelAction;
                        // The scope action captures no view model, so only the scope and the sheet
                        // state are checked.
                        boolean changed3 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                        Object onSheetAction = composer.y();
                        if (changed3 || onSheetAction == empty) {
                            onSheetAction = new MarginBonusHistoryScopeAction(0, coroutineScope, bottomSheetState);
                            composer.r(onSheetAction);
                        }
                        // The filter sheet gets null first, then the selected filter type, the
                        // selection handler, the launcher, the scope action and 0.
                        MarginBonusHistoryFilterSheetContentKt.MarginBonusHistoryFilterSheetContent(null, selectedBonusFilterType, function1, function0,
                                (Function0) onSheetAction, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        Coin selectedCoin = this.uiModel.selectedCoin;
                        // Both values come from one read of selectedCoin, so they always agree.
                        // With no coin, the symbol is null and noCoinSelected is true. With a
                        // coin, its symbol goes to the sheet and the flag is false.
                        String symbol = selectedCoin != null ? selectedCoin.symbol : null;
                        boolean noCoinSelected = selectedCoin == null;
                        CoroutineScope coroutineScope = this.scope;
                        BottomSheetState bottomSheetState = this.sheetState;
                        boolean changed = composer.A(coroutineScope) | composer.M(bottomSheetState);
                        Object onSheetAction = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        // Unlike the other branches, the scope action is built first here, with
                        // variant 2 like the launcher and the handler below.
                        if (changed || onSheetAction == empty) {
                            onSheetAction = new MarginBonusHistoryScopeAction(2, coroutineScope, bottomSheetState);
                            composer.r(onSheetAction);
                        }
                        Function0 function0 = (Function0) onSheetAction;
                        MarginBonusHistoryViewModel marginBonusHistoryViewModel = this.viewModel;
                        boolean changed2 = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginBonusHistoryViewModel);
                        Object onViewModelAction = composer.y();
                        if (changed2 || onViewModelAction == empty) {
                            onViewModelAction = new MarginBonusHistorySheetLauncher(coroutineScope, bottomSheetState, marginBonusHistoryViewModel, 2);
                            composer.r(onViewModelAction);
                        }
                        Function0 function02 = (Function0) onViewModelAction;
                        boolean changed3 = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginBonusHistoryViewModel);
                        Object onSelected = composer.y();
                        if (changed3 || onSelected == empty) {
                            onSelected = new MarginBonusHistorySelectionHandler(coroutineScope, bottomSheetState, marginBonusHistoryViewModel, 2);
                            composer.r(onSelected);
                        }
                        Function1 function1 = (Function1) onSelected;
                        LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(function0, LiteCoinSheetType.History.INSTANCE, true, symbol, false, 0, true,
                                noCoinSelected, function02, function1, null, composer, 12782976, 2112);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        // The date sheet passes the selected range straight through and wires the
                        // handler, the launcher and the scope action, all with variant 1.
                        SelectedRange selectedRange = this.uiModel.selectedRange;
                        CoroutineScope coroutineScope = this.scope;
                        BottomSheetState bottomSheetState = this.sheetState;
                        MarginBonusHistoryViewModel marginBonusHistoryViewModel = this.viewModel;
                        boolean changed = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginBonusHistoryViewModel);
                        Object onSelected = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        if (changed || onSelected == empty) {
                            onSelected = new MarginBonusHistorySelectionHandler(coroutineScope, bottomSheetState, marginBonusHistoryViewModel, 1);
                            composer.r(onSelected);
                        }
                        Function1 function1 = (Function1) onSelected;
                        boolean changed2 = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginBonusHistoryViewModel);
                        Object onViewModelAction = composer.y();
                        if (changed2 || onViewModelAction == empty) {
                            onViewModelAction = new MarginBonusHistorySheetLauncher(coroutineScope, bottomSheetState, marginBonusHistoryViewModel, 1);
                            composer.r(onViewModelAction);
                        }
                        Function0 function0 = (Function0) onViewModelAction;
                        boolean changed3 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                        Object onSheetAction = composer.y();
                        if (changed3 || onSheetAction == empty) {
                            onSheetAction = new MarginBonusHistoryScopeAction(1, coroutineScope, bottomSheetState);
                            composer.r(onSheetAction);
                        }
                        // Argument order differs from the filter sheet: the handler comes first,
                        // then the range, 0, the launcher and the scope action.
                        DateSelectionSectionKt.DateSelectionSection(function1, selectedRange, 0, function0, (Function0) onSheetAction, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
