/*
 * Supplies the composable body of the transfers history bottom sheet. invoke takes a Composer and
 * an int flag word and, by the variant fixed at construction, draws from the current ui model the
 * transfer-type filter sheet (0), the coin picker (1) or the date range section (any other value).
 * Each branch builds three callbacks from the shared scope, sheet state and view model and passes
 * them to one component. The callback classes take their own variant numbers, which differ from
 * this class's: branch 0 uses 2, 2 and action 6; branch 1 uses 0, 0 and action 4; the date branch
 * uses 1, 1 and action 5.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.model.Coin;
import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType;
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.MarginTransfersHistoryFilterSheetContentKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Bottom sheet content for the transfers history tab.
 *
 * Renders the transfer type filter sheet, the coin selection sheet or the date selection section,
 * depending on the variant.
 */
public final class MarginTransfersHistorySheetsContent implements Function2 {
    /**
     * Fixed per instance; negative values and values above 1 all fall to the date branch.
     */
    public final int variant;
    public final MarginTransfersHistoryUiModel uiModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginTransfersHistoryViewModel viewModel;

    /**
     * As in the settlements sheet, the variant is the last parameter; no argument is checked for
     * null.
     */
    public MarginTransfersHistorySheetsContent(MarginTransfersHistoryUiModel marginTransfersHistoryUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginTransfersHistoryViewModel marginTransfersHistoryViewModel, int variant) {
        this.variant = variant;
        this.uiModel = marginTransfersHistoryUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginTransfersHistoryViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // This uses the same mask as the settlements sheet: changed = 2 or 6 makes the
                // second argument false, and 0, 1 or 3 make it true. On false, F runs and no
                // callbacks are created.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Read fresh on each call that passes the check, and passed to the filter
                    // sheet without a null check.
                    TransfersHistoryFilterType transfersHistoryFilterType = this.uiModel.selectedTransfersFilterType;
                    boolean filterCallbackChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object filterCallback = composer.y();
                    // The filter callback is rebuilt only when the ORed check is true or y
                    // returned Composer.Companion.b; otherwise the object from y is cast and used
                    // unchanged.
                    if (filterCallbackChanged || filterCallback == Composer.Companion.b) {
                        filterCallback = new FilterChangeCallback(this.scope, this.sheetState, this.viewModel, 2);
                        composer.r(filterCallback);
                    }
                    Function1 filterCallbackFunction = (Function1) filterCallback;
                    boolean detailLauncherChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object detailLauncher = composer.y();
                    if (detailLauncherChanged || detailLauncher == Composer.Companion.b) {
                        detailLauncher = new TransferDetailSheetLauncher(this.scope, this.sheetState, this.viewModel, 2);
                        composer.r(detailLauncher);
                    }
                    Function0 detailLauncherFunction = (Function0) detailLauncher;
                    // This action captures only the scope and sheet state, so the view model is
                    // left out of its check.
                    boolean sheetActionChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object sheetAction = composer.y();
                    if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                        // Action variant 6 is cast back to Function0 below;
                        // MarginTransfersHistoryActions must get the scope as receiver and the
                        // sheet state as argument for this number, or its invoke fails on the
                        // cast.
                        sheetAction = new MarginTransfersHistoryActions(6, this.scope, this.sheetState);
                        composer.r(sheetAction);
                    }
                    // The leading null and the trailing 0 are passed as is; the filter type and
                    // the three callbacks are the only values taken from this instance.
                    MarginTransfersHistoryFilterSheetContentKt.MarginTransfersHistoryFilterSheetContent(null, transfersHistoryFilterType, filterCallbackFunction, detailLauncherFunction, (Function0) sheetAction, composer, 0);
                } else {
                    composer.F();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Coin coin = this.uiModel.selectedCoin;
                    // A null coin gives a null symbol and sets noCoinSelected, so the sheet gets
                    // both from one read of the ui model.
                    String str = coin != null ? coin.symbol : null;
                    boolean noCoinSelected = coin == null;
                    boolean sheetActionChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object sheetAction = composer.y();
                    if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                        sheetAction = new MarginTransfersHistoryActions(4, this.scope, this.sheetState);
                        composer.r(sheetAction);
                    }
                    Function0 sheetActionFunction = (Function0) sheetAction;
                    boolean detailLauncherChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object detailLauncher = composer.y();
                    if (detailLauncherChanged || detailLauncher == Composer.Companion.b) {
                        detailLauncher = new TransferDetailSheetLauncher(this.scope, this.sheetState, this.viewModel, 0);
                        composer.r(detailLauncher);
                    }
                    Function0 detailLauncherFunction = (Function0) detailLauncher;
                    boolean filterCallbackChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object filterCallback = composer.y();
                    if (filterCallbackChanged || filterCallback == Composer.Companion.b) {
                        filterCallback = new FilterChangeCallback(this.scope, this.sheetState, this.viewModel, 0);
                        composer.r(filterCallback);
                    }
                    // This has the same call shape and constant arguments as the settlements coin
                    // sheet; only the callbacks differ, built here with variants 4, 0 and 0.
                    LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(sheetActionFunction, LiteCoinSheetType.History.instance, true, str, false, 0, false, noCoinSelected, detailLauncherFunction, (Function1) filterCallback, null, composer, 200064, 2240);
                } else {
                    composer.F();
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Passed to DateSelectionSection unchanged, with no null check here.
                    SelectedRange selectedRange = this.uiModel.selectedDate;
                    boolean filterCallbackChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object filterCallback = composer.y();
                    if (filterCallbackChanged || filterCallback == Composer.Companion.b) {
                        filterCallback = new FilterChangeCallback(this.scope, this.sheetState, this.viewModel, 1);
                        composer.r(filterCallback);
                    }
                    Function1 filterCallbackFunction = (Function1) filterCallback;
                    boolean detailLauncherChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object detailLauncher = composer.y();
                    if (detailLauncherChanged || detailLauncher == Composer.Companion.b) {
                        detailLauncher = new TransferDetailSheetLauncher(this.scope, this.sheetState, this.viewModel, 1);
                        composer.r(detailLauncher);
                    }
                    Function0 detailLauncherFunction = (Function0) detailLauncher;
                    boolean sheetActionChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object sheetAction = composer.y();
                    if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                        // Variant 5 of the actions class, like 4 and 6, needs the scope as
                        // receiver and the sheet state as argument.
                        sheetAction = new MarginTransfersHistoryActions(5, this.scope, this.sheetState);
                        composer.r(sheetAction);
                    }
                    // The filter callback fills the first slot, the slot the selection handler
                    // takes in the settlements date section.
                    DateSelectionSectionKt.DateSelectionSection(filterCallbackFunction, selectedRange, 0, detailLauncherFunction, (Function0) sheetAction, composer, 0);
                } else {
                    composer.F();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
