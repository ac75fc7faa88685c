/*
 * Builds the body of one of three bottom sheets on the transfer history tab, chosen by id: a coin
 * sheet, a date range sheet or a transfer type filter sheet. Each case reads its current selection
 * from the TransferHistoryTabUiModel and prepares three callbacks that share the same scope, sheet
 * state and view model, then calls the sheet composable with them. A callback object is rebuilt
 * and handed to r only when its input check reports a change or the value read back with y is the
 * Companion sentinel; otherwise the object read back is reused.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component.TransferFilterSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TransferSheetsContent implements Function2 {
    /**
     * UI state snapshot. Each case reads just one field from it: selectedCoinSymbol, selectedDate
     * or selectedTransferType.
     */
    public final TransferHistoryTabUiModel $uiModel;
    /**
     * 0 renders the coin sheet, 1 the date sheet, and any other value the transfer filter sheet.
     */
    public final int id;
    public final CoroutineScope $scope;
    public final BottomSheetState $sheetState;
    public final TransferHistoryTabViewModel $viewModel;

    public TransferSheetsContent(TransferHistoryTabUiModel transactionHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, TransferHistoryTabViewModel transactionHistoryTabViewModel, int i) {
        this.id = i;
        this.$uiModel = transactionHistoryTabUiModel;
        this.$scope = coroutineScope;
        this.$sheetState = bottomSheetState;
        this.$viewModel = transactionHistoryTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three cases follow one shape: check the flags, then for each callback compare its
        // inputs and either reuse or rebuild it, then call the sheet composable. When the flag
        // check fails, the only call made is F.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int coinFlags = ((Integer) obj2).intValue();
                // q receives bit 0 of the flags and whether the low two bits differ from 2. Flags
                // 2 gives (0, false), flags 3 gives (1, true) and flags 0 gives (0, true). A false
                // result skips the whole sheet body.
                if (composer.q(coinFlags & 1, (coinFlags & 3) != 2)) {
                    String coinSymbol = this.$uiModel.selectedCoinSymbol;
                    // A null symbol means no coin is selected; this flag is passed to the sheet
                    // alongside the symbol itself.
                    boolean noCoinSelected = coinSymbol == null;
                    // The hide callback captures only the scope and sheet state, so only those two
                    // are checked. The action and select callbacks below also check the view
                    // model.
                    boolean coinHideChanged = composer.A(this.$scope) | composer.M(this.$sheetState);
                    BottomSheetState coinHideState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope coinHideScope = this.$scope;
                    Object coinHide = composer.y();
                    Composer.Companion.getClass();
                    Composer$Companion$Empty$1 coinEmpty = Composer.Companion.b;
                    // The SheetCallback with id 3 is rebuilt and passed to r when an input changed
                    // or the stored value is the sentinel; otherwise the existing object is
                    // reused.
                    if (coinHideChanged || coinHide == coinEmpty) {
                        coinHide = new SheetCallback(3, coinHideScope, coinHideState);
                        composer.r(coinHide);
                    }
                    Function0 coinHideCallback = (Function0) coinHide;
                    TransferHistoryTabViewModel viewModel = this.$viewModel;
                    boolean coinActionChanged = composer.A(this.$scope) | composer.M(this.$sheetState) | composer.A(viewModel);
                    BottomSheetState coinActionState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope coinActionScope = this.$scope;
                    Object coinAction = composer.y();
                    if (coinActionChanged || coinAction == coinEmpty) {
                        // Id 0 selects LaunchSheetAction's coin-sheet branch.
                        coinAction = new LaunchSheetAction(coinActionScope, coinActionState, viewModel, 0);
                        composer.r(coinAction);
                    }
                    Function0 coinActionCallback = (Function0) coinAction;
                    boolean coinSelectChanged = composer.A(this.$scope) | composer.M(this.$sheetState) | composer.A(this.$viewModel);
                    BottomSheetState coinSelectState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope coinSelectScope = this.$scope;
                    Object coinSelect = composer.y();
                    if (coinSelectChanged || coinSelect == coinEmpty) {
                        // The TransferHistoryTabSelectionHandler with id 0 is cast to Function1
                        // and passed as the coin sheet's tenth argument.
                        coinSelect = new TransferHistoryTabSelectionHandler(coinSelectScope, coinSelectState, this.$viewModel, 0);
                        composer.r(coinSelect);
                    }
                    // Arguments in order: hide callback, History sheet type, the selected symbol,
                    // the no-selection flag, then the action and select callbacks. The values
                    // 200064 and 2240 are passed unchanged as the trailing ints.
                    LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(coinHideCallback, LiteCoinSheetType.History.INSTANCE, true, coinSymbol, false, 0, false, noCoinSelected, coinActionCallback, (Function1) coinSelect, null, composer, 200064, 2240);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer dateComposer = (Composer) obj;
                int dateFlags = ((Integer) obj2).intValue();
                if (dateComposer.q(dateFlags & 1, (dateFlags & 3) != 2)) {
                    // Unlike the coin case, the range is passed straight through, with no separate
                    // no-selection flag derived from it.
                    SelectedRange selectedRange = this.$uiModel.selectedDate;
                    boolean dateSelectChanged = dateComposer.A(this.$scope) | dateComposer.M(this.$sheetState) | dateComposer.A(this.$viewModel);
                    BottomSheetState dateSelectState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope dateSelectScope = this.$scope;
                    Object dateSelect = dateComposer.y();
                    Composer.Companion.getClass();
                    Composer$Companion$Empty$1 dateEmpty = Composer.Companion.b;
                    if (dateSelectChanged || dateSelect == dateEmpty) {
                        // The date sheet uses id 2 for both the selection handler and
                        // LaunchSheetAction, and the filter sheet uses id 1 for both.
                        dateSelect = new TransferHistoryTabSelectionHandler(dateSelectScope, dateSelectState, this.$viewModel, 2);
                        dateComposer.r(dateSelect);
                    }
                    Function1 dateSelectCallback = (Function1) dateSelect;
                    boolean dateActionChanged = dateComposer.A(this.$scope) | dateComposer.M(this.$sheetState) | dateComposer.A(this.$viewModel);
                    BottomSheetState dateActionState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope dateActionScope = this.$scope;
                    Object dateAction = dateComposer.y();
                    if (dateActionChanged || dateAction == dateEmpty) {
                        dateAction = new LaunchSheetAction(dateActionScope, dateActionState, this.$viewModel, 2);
                        dateComposer.r(dateAction);
                    }
                    Function0 dateActionCallback = (Function0) dateAction;
                    // The date sheet's third callback is SheetCallback id 5, checked only against
                    // the scope and sheet state.
                    boolean dateHideChanged = dateComposer.A(this.$scope) | dateComposer.M(this.$sheetState);
                    BottomSheetState dateHideState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope dateHideScope = this.$scope;
                    Object dateHide = dateComposer.y();
                    if (dateHideChanged || dateHide == dateEmpty) {
                        dateHide = new SheetCallback(5, dateHideScope, dateHideState);
                        dateComposer.r(dateHide);
                    }
                    // Argument order differs from the coin sheet: select callback first, then the
                    // range, a 0, the action callback and the SheetCallback.
                    DateSelectionSectionKt.DateSelectionSection(dateSelectCallback, selectedRange, 0, dateActionCallback, (Function0) dateHide, dateComposer, 0);
                } else {
                    dateComposer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer filterComposer = (Composer) obj;
                int filterFlags = ((Integer) obj2).intValue();
                // Same flag check as the other cases; a false result skips the filter sheet.
                if (filterComposer.q(filterFlags & 1, (filterFlags & 3) != 2)) {
                    // The current transfer type filter, passed as TransferFilterSheet's first
                    // argument.
                    TransferType transferType = this.$uiModel.selectedTransferType;
                    boolean filterSelectChanged = filterComposer.A(this.$scope) | filterComposer.M(this.$sheetState) | filterComposer.A(this.$viewModel);
                    BottomSheetState filterSelectState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope filterSelectScope = this.$scope;
                    Object filterSelect = filterComposer.y();
                    Composer.Companion.getClass();
                    Composer$Companion$Empty$1 filterEmpty = Composer.Companion.b;
                    if (filterSelectChanged || filterSelect == filterEmpty) {
                        filterSelect = new TransferHistoryTabSelectionHandler(filterSelectScope, filterSelectState, this.$viewModel, 1);
                        filterComposer.r(filterSelect);
                    }
                    Function1 filterSelectCallback = (Function1) filterSelect;
                    boolean filterActionChanged = filterComposer.A(this.$scope) | filterComposer.M(this.$sheetState) | filterComposer.A(this.$viewModel);
                    BottomSheetState filterActionState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope filterActionScope = this.$scope;
                    Object filterAction = filterComposer.y();
                    if (filterActionChanged || filterAction == filterEmpty) {
                        filterAction = new LaunchSheetAction(filterActionScope, filterActionState, this.$viewModel, 1);
                        filterComposer.r(filterAction);
                    }
                    Function0 filterActionCallback = (Function0) filterAction;
                    boolean filterHideChanged = filterComposer.A(this.$scope) | filterComposer.M(this.$sheetState);
                    BottomSheetState filterHideState = this.$sheetState;
                    kotlinx.coroutines.CoroutineScope filterHideScope = this.$scope;
                    Object filterHide = filterComposer.y();
                    if (filterHideChanged || filterHide == filterEmpty) {
                        // SheetCallback id 4 is passed to TransferFilterSheet as its last
                        // Function0.
                        filterHide = new SheetCallback(4, filterHideScope, filterHideState);
                        filterComposer.r(filterHide);
                    }
                    TransferFilterSheetKt.TransferFilterSheet(transferType, filterSelectCallback, filterActionCallback, (Function0) filterHide, filterComposer, 0);
                } else {
                    filterComposer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
