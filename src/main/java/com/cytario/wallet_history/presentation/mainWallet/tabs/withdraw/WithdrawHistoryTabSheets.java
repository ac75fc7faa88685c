/*
 * Builds the bodies of three withdraw history bottom sheets as two-argument functions over a
 * Composer and changed flags. Each variant reads one part of the stored UI model and then prepares
 * three callbacks: a selection handler, a SheetStateLauncher that hands the view model to a
 * coroutine block, and a SheetActionLambda that works on the sheet state alone. Each callback is
 * read back through composer.y and is rebuilt and passed to composer.r only when the scope, sheet
 * state or view model checks return true. Variant 0 feeds WithdrawHistoryFilterSheet, variant 1
 * feeds LiteCoinsBottomSheet, and any other value feeds DateSelectionSection.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawHistoryFilterSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WithdrawHistoryTabSheets implements Function2 {
    public final int variant;
    /**
     * Only the fields the running variant needs are read: transactionType and status for 0,
     * selectedCoin for 1, and selectedRange otherwise.
     */
    public final WithdrawHistoryTabUiModel uiModel;
    /**
     * Scope, sheet state and view model are captured by the handlers built below. They are also
     * the values passed to the composer checks that decide when those handlers are rebuilt.
     */
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final WithdrawHistoryTabViewModel viewModel;

    public WithdrawHistoryTabSheets(WithdrawHistoryTabUiModel withdrawHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, WithdrawHistoryTabViewModel withdrawHistoryTabViewModel, int i) {
        this.variant = i;
        this.uiModel = withdrawHistoryTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = withdrawHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case numbers line up with the other classes. Sheets 0 uses SheetStateLauncher 0 and
        // SheetActionLambda 0. Sheets 1 uses launcher 1, action 1 and SheetSelectionHandler 0. Any
        // other value uses launcher 2, action 2 and SheetSelectionHandler 1.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // composer.q gets the low bit of changed and whether changed & 3 is not 2.
                    // When it returns false, the whole body is replaced by a single composer.F()
                    // call.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        WithdrawHistoryTabUiModel uiModel = this.uiModel;
                        WithdrawTransactionType transactionType = uiModel.transactionType;
                        WithdrawStatus status = uiModel.status;
                        CoroutineScope scope = this.scope;
                        boolean scopeChanged = composer.A(scope);
                        BottomSheetState sheetState = this.sheetState;
                        // The checks combine with | rather than ||. That way composer.A(scope),
                        // composer.M(sheetState) and composer.A(viewModel) all run on every pass,
                        // even after one of them has returned true.
                        boolean sheetChanged = scopeChanged | composer.M(sheetState);
                        WithdrawHistoryTabViewModel viewModel = this.viewModel;
                        boolean selectionInvalid = sheetChanged | composer.A(viewModel);
                        Object selectionHandler = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        rememberSelection: {
                            // A fresh handler is made only when a check returned true or when
                            // composer.y() gave back Composer.Companion.b. Otherwise the labelled
                            // break keeps the object from composer.y() and skips construction.
                            if (!selectionInvalid) {
                                Composer.Companion.getClass();
                                if (selectionHandler != empty) {
                                    break rememberSelection;
                                }
                            }
                            // The new FilterSheetApplyHandler is handed to composer.r before it is
                            // used below.
                            selectionHandler = new FilterSheetApplyHandler(scope, sheetState, viewModel);
                            composer.r(selectionHandler);
                        }
                        // Cast to Function2: whichever branch ran, the value is either the
                        // FilterSheetApplyHandler just built or what composer.y() returned.
                        Function2 onSelection = (Function2) selectionHandler;
                        // Each later handler makes its own checks instead of reusing
                        // selectionInvalid. The launcher checks all three values, while the sheet
                        // action checks only scope and sheet state, the two values
                        // SheetActionLambda receives.
                        boolean viewModelActionInvalid = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                        Object viewModelHandler = composer.y();
                        rememberViewModelAction: {
                            if (!viewModelActionInvalid) {
                                Composer.Companion.getClass();
                                if (viewModelHandler != empty) {
                                    break rememberViewModelAction;
                                }
                            }
                            // SheetStateLauncher variant 0 captures the same scope, sheet state
                            // and view model. When invoked, it builds its coroutine block with the
                            // sheet state and the view model.
                            viewModelHandler = new SheetStateLauncher(scope, sheetState, viewModel, 0);
                            composer.r(viewModelHandler);
                        }
                        Function0 viewModelAction = (Function0) viewModelHandler;
                        boolean sheetActionInvalid = composer.A(scope) | composer.M(sheetState);
                        Object sheetHandler = composer.y();
                        rememberSheetAction: {
                            if (!sheetActionInvalid) {
                                Composer.Companion.getClass();
                                if (sheetHandler != empty) {
                                    break rememberSheetAction;
                                }
                            }
                            // SheetActionLambda variant 0 gets only the scope and sheet state,
                            // matching the two checks just made.
                            sheetHandler = new SheetActionLambda(0, scope, sheetState);
                            composer.r(sheetHandler);
                        }
                        // The filter sheet gets null as its first argument and 0 as its flags. The
                        // view-model callback and the sheet-only callback go in as separate
                        // arguments.
                        WithdrawHistoryFilterSheetKt.WithdrawHistoryFilterSheet(null, status, transactionType, onSelection,
                                viewModelAction, (Function0) sheetHandler, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        String selectedCoin = this.uiModel.selectedCoin;
                        // True exactly when no coin is stored. Example: selectedCoin null passes
                        // null and true, while a coin string passes that string and false.
                        boolean noCoinSelected = selectedCoin == null;
                        CoroutineScope scope = this.scope;
                        boolean scopeChanged = composer.A(scope);
                        BottomSheetState sheetState = this.sheetState;
                        // Case 1 builds the sheet-only action first and the selection handler
                        // last, the reverse of case 0, with the same checks for each handler.
                        boolean sheetActionInvalid = scopeChanged | composer.M(sheetState);
                        Object sheetHandler = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        rememberSheetAction: {
                            if (!sheetActionInvalid) {
                                Composer.Companion.getClass();
                                if (sheetHandler != empty) {
                                    break rememberSheetAction;
                                }
                            }
                            sheetHandler = new SheetActionLambda(1, scope, sheetState);
                            composer.r(sheetHandler);
                        }
                        Function0 sheetAction = (Function0) sheetHandler;
                        boolean sheetChanged = composer.A(scope) | composer.M(sheetState);
                        WithdrawHistoryTabViewModel viewModel = this.viewModel;
                        boolean viewModelActionInvalid = sheetChanged | composer.A(viewModel);
                        Object viewModelHandler = composer.y();
                        rememberViewModelAction: {
                            if (!viewModelActionInvalid) {
                                Composer.Companion.getClass();
                                if (viewModelHandler != empty) {
                                    break rememberViewModelAction;
                                }
                            }
                            viewModelHandler = new SheetStateLauncher(scope, sheetState, viewModel, 1);
                            composer.r(viewModelHandler);
                        }
                        Function0 viewModelAction = (Function0) viewModelHandler;
                        boolean selectionInvalid = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                        Object selectionHandler = composer.y();
                        rememberSelection: {
                            if (!selectionInvalid) {
                                Composer.Companion.getClass();
                                if (selectionHandler != empty) {
                                    break rememberSelection;
                                }
                            }
                            // SheetSelectionHandler variant 0 serves the coin sheet; the date
                            // sheet below builds variant 1 from the same three values.
                            selectionHandler = new SheetSelectionHandler(scope, sheetState, viewModel, 0);
                            composer.r(selectionHandler);
                        }
                        Function1 onSelection = (Function1) selectionHandler;
                        // sheetAction comes first, and onSelection follows viewModelAction. The
                        // literal arguments, 200064 and 2240 included, are passed as they stand.
                        LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(sheetAction, LiteCoinSheetType.History.INSTANCE, true,
                                selectedCoin, false, 0, false, noCoinSelected, viewModelAction, onSelection, null,
                                composer, 200064, 2240);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // The default case serves every variant other than 0 and 1 and reads only
                        // selectedRange from the UI model.
                        SelectedRange selectedRange = this.uiModel.selectedRange;
                        CoroutineScope scope = this.scope;
                        boolean scopeChanged = composer.A(scope);
                        BottomSheetState sheetState = this.sheetState;
                        boolean sheetChanged = scopeChanged | composer.M(sheetState);
                        WithdrawHistoryTabViewModel viewModel = this.viewModel;
                        boolean selectionInvalid = sheetChanged | composer.A(viewModel);
                        Object selectionHandler = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        rememberSelection: {
                            if (!selectionInvalid) {
                                Composer.Companion.getClass();
                                if (selectionHandler != empty) {
                                    break rememberSelection;
                                }
                            }
                            selectionHandler = new SheetSelectionHandler(scope, sheetState, viewModel, 1);
                            composer.r(selectionHandler);
                        }
                        Function1 onSelection = (Function1) selectionHandler;
                        boolean viewModelActionInvalid = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                        Object viewModelHandler = composer.y();
                        rememberViewModelAction: {
                            if (!viewModelActionInvalid) {
                                Composer.Companion.getClass();
                                if (viewModelHandler != empty) {
                                    break rememberViewModelAction;
                                }
                            }
                            // Launcher 2 lands in the default branch of SheetStateLauncher, so its
                            // block differs from those of variants 0 and 1.
                            viewModelHandler = new SheetStateLauncher(scope, sheetState, viewModel, 2);
                            composer.r(viewModelHandler);
                        }
                        Function0 viewModelAction = (Function0) viewModelHandler;
                        boolean sheetActionInvalid = composer.A(scope) | composer.M(sheetState);
                        Object sheetHandler = composer.y();
                        rememberSheetAction: {
                            if (!sheetActionInvalid) {
                                Composer.Companion.getClass();
                                if (sheetHandler != empty) {
                                    break rememberSheetAction;
                                }
                            }
                            sheetHandler = new SheetActionLambda(2, scope, sheetState);
                            composer.r(sheetHandler);
                        }
                        // DateSelectionSection gets onSelection first and the selected range
                        // second. Then come 0, the view-model callback and the sheet-only
                        // callback.
                        DateSelectionSectionKt.DateSelectionSection(onSelection, selectedRange, 0, viewModelAction,
                                (Function0) sheetHandler, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
