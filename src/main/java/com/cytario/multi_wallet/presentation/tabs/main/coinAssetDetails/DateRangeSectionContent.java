/*
 * Draws the date-range section of the coin asset details screen as a composable body. invoke uses
 * the screen model's selected tab to pick one of five history states, reads that state's selected
 * range and passes it to DateSelectionSection together with three callback objects. The
 * constructor captures the scope, the sheet state, the screen model, five history view models and
 * their five observed states, and invoke only reads them. Each callback object is rebuilt only
 * when one of its inputs reports a change or no stored object exists; otherwise the stored object
 * is passed again.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.State;

import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel;
import com.dokar.sheets.BottomSheetState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Function2 so it can be used where a body taking a Composer and an Integer of flags is
 * expected; both arguments arrive untyped and are cast at the start of invoke.
 */
public final class DateRangeSectionContent implements Function2 {
    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    /**
     * Supplies selectedTab, whose ordinal picks the state branch in invoke. It is also one of the
     * inputs that decide whether the range and refresh handlers are rebuilt.
     */
    public final CoinAssetDetailsUiModel uiModel;

    /**
     * The five history view models are never called in this class; they are only passed into
     * HistoryDateRangeHandler and HistoryRefreshAction and checked for changes.
     */
    public final DepositHistoryViewModel depositViewModel;

    public final WithdrawHistoryViewModel withdrawViewModel;

    public final OTCHistoryViewModel otcViewModel;

    public final SpotHistoryViewModel spotViewModel;

    public final TransferHistoryViewModel transferViewModel;

    /**
     * Observed states whose values are StickyState wrappers. On each pass only the state matching
     * the selected tab is read.
     */
    public final State depositState;

    public final State withdrawState;

    public final State otcState;

    public final State spotState;

    public final State transferState;

    public DateRangeSectionContent(CoinAssetDetailsUiModel uiModel, CoroutineScope scope, BottomSheetState sheetState, DepositHistoryViewModel depositViewModel, WithdrawHistoryViewModel withdrawViewModel, OTCHistoryViewModel otcViewModel, SpotHistoryViewModel spotViewModel, TransferHistoryViewModel transferViewModel, State depositState, State withdrawState, State otcState, State spotState, State transferState) {
        this.uiModel = uiModel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.depositViewModel = depositViewModel;
        this.withdrawViewModel = withdrawViewModel;
        this.otcViewModel = otcViewModel;
        this.spotViewModel = spotViewModel;
        this.transferViewModel = transferViewModel;
        this.depositState = depositState;
        this.withdrawState = withdrawState;
        this.otcState = otcState;
        this.spotState = spotState;
        this.transferState = transferState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of this flags value feed the check below. Example: flags 2 gives (2 &
        // 1) = 0 and (2 & 3) == 2, so the second argument is false; flags 3 gives 1 and true.
        int intValue = ((Integer) obj2).intValue();
        // When composer.q returns false, the whole body is skipped and the else branch calls only
        // composer.F.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            CoinAssetDetailsUiModel uiModel = this.uiModel;
            // Ordinals 0 to 4 map to the deposit, withdraw, OTC, spot and transfer states, in that
            // order. Any other ordinal throws NoWhenBranchMatchedException.
            int ordinal = uiModel.selectedTab.ordinal();
            // Stays null when the chosen state holds no data yet, and DateSelectionSection then
            // receives a null range.
            SelectedRange selectedRange = null;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new NoWhenBranchMatchedException(0);
                            }
                            // Each branch unwraps the StickyState data and casts it to its own
                            // tab's model, so data of another type in that state would throw
                            // ClassCastException.
                            StickyState stickyState = (StickyState) this.transferState.getValue();
                            TransferHistoryUiModel transferHistoryUiModel = (TransferHistoryUiModel) stickyState.getData();
                            if (transferHistoryUiModel != null) {
                                selectedRange = transferHistoryUiModel.range;
                            }
                        } else {
                            StickyState stickyState2 = (StickyState) this.spotState.getValue();
                            SpotHistoryUiModel spotHistoryUiModel = (SpotHistoryUiModel) stickyState2.getData();
                            if (spotHistoryUiModel != null) {
                                selectedRange = spotHistoryUiModel.range;
                            }
                        }
                    } else {
                        StickyState stickyState3 = (StickyState) this.otcState.getValue();
                        OTCHistoryUiModel oTCHistoryUiModel = (OTCHistoryUiModel) stickyState3.getData();
                        if (oTCHistoryUiModel != null) {
                            selectedRange = oTCHistoryUiModel.range;
                        }
                    }
                } else {
                    StickyState stickyState4 = (StickyState) this.withdrawState.getValue();
                    WithdrawHistoryUiModel withdrawHistoryUiModel = (WithdrawHistoryUiModel) stickyState4.getData();
                    if (withdrawHistoryUiModel != null) {
                        selectedRange = withdrawHistoryUiModel.range;
                    }
                }
            } else {
                StickyState stickyState5 = (StickyState) this.depositState.getValue();
                DepositHistoryUiModel depositHistoryUiModel = (DepositHistoryUiModel) stickyState5.getData();
                if (depositHistoryUiModel != null) {
                    selectedRange = depositHistoryUiModel.range;
                }
            }
            CoroutineScope coroutineScope = this.scope;
            boolean scopeChanged = composer.A(coroutineScope);
            BottomSheetState bottomSheetState = this.sheetState;
            // The non-short-circuit | makes every composer.A and composer.M call run on each pass,
            // whatever the earlier results were. The sheet state is checked through M, while the
            // scope, the model and the view models go through A.
            boolean sheetOrModelChanged = scopeChanged | composer.M(bottomSheetState) | composer.A(uiModel);
            DepositHistoryViewModel depositHistoryViewModel = this.depositViewModel;
            boolean depositChanged = sheetOrModelChanged | composer.A(depositHistoryViewModel);
            WithdrawHistoryViewModel withdrawHistoryViewModel = this.withdrawViewModel;
            boolean withdrawChanged = depositChanged | composer.A(withdrawHistoryViewModel);
            OTCHistoryViewModel oTCHistoryViewModel = this.otcViewModel;
            boolean otcChanged = withdrawChanged | composer.A(oTCHistoryViewModel);
            SpotHistoryViewModel spotHistoryViewModel = this.spotViewModel;
            boolean spotChanged = otcChanged | composer.A(spotHistoryViewModel);
            TransferHistoryViewModel transferHistoryViewModel = this.transferViewModel;
            boolean rangeHandlerChanged = spotChanged | composer.A(transferHistoryViewModel);
            Object rangeHandler = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            // A new handler is built and passed to composer.r only when an input check is true or
            // composer.y returned the Composer.Companion.b object. Otherwise the object from
            // composer.y is used as it is.
            if (rangeHandlerChanged || rangeHandler == empty) {
                rangeHandler = new HistoryDateRangeHandler(coroutineScope, bottomSheetState, uiModel, depositHistoryViewModel, withdrawHistoryViewModel, oTCHistoryViewModel, spotHistoryViewModel, transferHistoryViewModel);
                composer.r(rangeHandler);
            }
            Function1 function1 = (Function1) rangeHandler;
            // The same eight inputs are checked again with fresh calls for the refresh action, so
            // the handler and the refresh action are each rebuilt on their own results.
            boolean refreshChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(uiModel) | composer.A(depositHistoryViewModel) | composer.A(withdrawHistoryViewModel) | composer.A(oTCHistoryViewModel) | composer.A(spotHistoryViewModel) | composer.A(transferHistoryViewModel);
            Object refreshAction = composer.y();
            if (refreshChanged || refreshAction == empty) {
                refreshAction = new HistoryRefreshAction(coroutineScope, bottomSheetState, uiModel, depositHistoryViewModel, withdrawHistoryViewModel, oTCHistoryViewModel, spotHistoryViewModel, transferHistoryViewModel);
                composer.r(refreshAction);
            }
            Function0 function0 = (Function0) refreshAction;
            // Only the scope and the sheet state feed this action, so a change to uiModel or to
            // any view model does not rebuild it.
            boolean sheetActionChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
            Object sheetAction = composer.y();
            if (sheetActionChanged || sheetAction == empty) {
                // Passes 5 as the last argument. The branches of FilterSheetContent pass 0, 1, 2,
                // 3 and 6 to the same constructor.
                sheetAction = new SheetStateLaunchAction(coroutineScope, bottomSheetState, 5);
                composer.r(sheetAction);
            }
            // Arguments in order: the range handler, the current range (possibly null), 0, the
            // refresh action, the sheet action, the composer and 0.
            DateSelectionSectionKt.DateSelectionSection(function1, selectedRange, 0, function0, (Function0) sheetAction, composer, 0);
        } else {
            composer.F();
        }
        // Returns Unit from both branches, because Function2.invoke must return an Object.
        return Unit.INSTANCE;
    }
}
