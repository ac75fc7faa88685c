/*
 * Renders one of four bottom-sheet contents for the bot wallet history screen when Compose invokes
 * this Function2 with a Composer and an int flags value. caseIndex picks the content: 0 shows the
 * transfer-type filter sheet, 1 the coin picker, 2 the date-range section, and any other index the
 * transaction detail sheet. Each case reads the value it displays from uiModel. It builds its
 * callbacks from the same scope, sheetState and viewModel. It reuses a callback object held by the
 * composer unless a check on those captured values flags a change.
 */
package com.cytario.wallet_history.presentation.botWallet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheetKt;
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType;
import com.cytario.wallet_history.presentation.botWallet.component.BotWalletHistoryFilterSheetKt;
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType;
import com.dokar.sheets.BottomSheetState;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the captured screen state for one sheet; an instance serves a single case, because
 * caseIndex is fixed at construction.
 */
public final class ActionLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * negatives included, falls to the transaction detail case.
     */
    public final int caseIndex;
        /**
         * Passed into every callback object built in invoke, and checked with composer.A in every
         * reuse test before a cached callback is kept.
         */
        public final CoroutineScope scope;
        /**
         * Shared by all callbacks; the reuse tests check it with composer.M rather than
         * composer.A.
         */
        public final BottomSheetState sheetState;
        /**
         * Given to the selection handlers and coroutine launchers only; BotWalletSheetAction never
         * receives it, so the sheet-action reuse checks leave it out.
         */
        public final BotWalletHistoryViewModel viewModel;
        /**
         * Source of the displayed values: transferType in case 0, selectedCoin in case 1,
         * selectedRange in case 2 and transferDetail otherwise. It is read only when invoke runs,
         * so each call sees the fields as they are at that moment.
         */
        public final BotWalletHistoryUiModel uiModel;

        /**
         * Parameter order differs from field order, with caseIndex last; positional callers must
         * follow this order.
         */
        public ActionLambda(BotWalletHistoryUiModel botWalletHistoryUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BotWalletHistoryViewModel botWalletHistoryViewModel,int caseIndex) {
            this.caseIndex = caseIndex;
            this.uiModel = botWalletHistoryUiModel;
            this.scope = coroutineScope;
            this.sheetState = bottomSheetState;
            this.viewModel = botWalletHistoryViewModel;
        }

        @Override
        public final Object invoke(Object obj,Object obj2){
            switch (caseIndex) {
                case 0: {
                    Composer composer = (Composer) obj;
                    int intValue2 = ((Integer) obj2).intValue();
                    // Every case opens with this gate: composer.q gets the low bit of the flags
                    // and whether bits 0–1 differ from 2. For flags 2 that is (0, false), for
                    // flags 3 it is (1, true). When it returns false the case calls composer.F and
                    // draws nothing.
                    if (composer.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                        BotTransferType botTransferType = this.uiModel.transferType;
                        // The | operator, not ||, evaluates all three checks on every pass, so
                        // each check call runs even when an earlier one is already true.
                        boolean selectionChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                        CoroutineScope coroutineScope = this.scope;
                        BottomSheetState bottomSheetState = this.sheetState;
                        BotWalletHistoryViewModel botWalletHistoryViewModel = this.viewModel;
                        Object selectionHandler = composer.y();
                        // A new handler is built and stored with composer.r only when a check
                        // flagged a change or the object from composer.y() equals
                        // Composer.Companion.b; otherwise the earlier object is reused as is. The
                        // same rule governs every callback in this method.
                        if (selectionChanged || selectionHandler == Composer.Companion.b) {
                            // Case 0 builds its handler, launcher and sheet action with variant 1,
                            // while case 1 uses 0 for all three; for these two cases the variant
                            // numbers do not follow caseIndex.
                            selectionHandler = new BotWalletSelectionHandler(coroutineScope, bottomSheetState, botWalletHistoryViewModel, 1);
                            composer.r(selectionHandler);
                        }
                        Function1 function1 = (Function1) selectionHandler;
                        boolean launcherChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                        CoroutineScope coroutineScope2 = this.scope;
                        BottomSheetState bottomSheetState2 = this.sheetState;
                        BotWalletHistoryViewModel botWalletHistoryViewModel2 = this.viewModel;
                        Object launcher = composer.y();
                        if (launcherChanged || launcher == Composer.Companion.b) {
                            launcher = new BotWalletHistoryCoroutineLauncher(coroutineScope2, bottomSheetState2, botWalletHistoryViewModel2, 1);
                            composer.r(launcher);
                        }
                        Function0 function0 = (Function0) launcher;
                        // The sheet action captures only scope and sheetState, so its reuse check
                        // covers just those two.
                        boolean sheetActionChanged = composer.A(this.scope) | composer.M(this.sheetState);
                        CoroutineScope coroutineScope3 = this.scope;
                        BottomSheetState bottomSheetState3 = this.sheetState;
                        Object sheetAction = composer.y();
                        if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                            sheetAction = new BotWalletSheetAction(1, coroutineScope3, bottomSheetState3);
                            composer.r(sheetAction);
                        }
                        // Arguments go in the order transfer type, selection handler, launcher,
                        // sheet action, then the composer and a trailing 0.
                        BotWalletHistoryFilterSheetKt.BotWalletHistoryFilterSheet(botTransferType, function1, function0, (Function0) sheetAction, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.a;
                }

                case 1: {
                    Composer composer2 = (Composer) obj;
                    int intValue3 = ((Integer) obj2).intValue();
                    if (composer2.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                        String str = this.uiModel.selectedCoin;
                        // True exactly when selectedCoin is null, so with no coin chosen the sheet
                        // receives null as the coin and true for this flag.
                        boolean noCoinSelected = str == null;
                        boolean sheetActionChanged = composer2.A(this.scope) | composer2.M(this.sheetState);
                        CoroutineScope coroutineScope4 = this.scope;
                        BottomSheetState bottomSheetState4 = this.sheetState;
                        // In this case the callbacks are built in the order sheet action,
                        // launcher, selection handler, the reverse of cases 0 and 2.
                        Object sheetAction = composer2.y();
                        if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                            sheetAction = new BotWalletSheetAction(0, coroutineScope4, bottomSheetState4);
                            composer2.r(sheetAction);
                        }
                        boolean launcherChanged = composer2.A(this.scope) | composer2.M(this.sheetState) | composer2.A(this.viewModel);
                        CoroutineScope coroutineScope5 = this.scope;
                        BottomSheetState bottomSheetState5 = this.sheetState;
                        BotWalletHistoryViewModel botWalletHistoryViewModel3 = this.viewModel;
                        Object launcher = composer2.y();
                        if (launcherChanged || launcher == Composer.Companion.b) {
                            launcher = new BotWalletHistoryCoroutineLauncher(coroutineScope5, bottomSheetState5, botWalletHistoryViewModel3, 0);
                            composer2.r(launcher);
                        }
                        boolean selectionChanged = composer2.A(this.scope) | composer2.M(this.sheetState) | composer2.A(this.viewModel);
                        CoroutineScope coroutineScope6 = this.scope;
                        BottomSheetState bottomSheetState6 = this.sheetState;
                        BotWalletHistoryViewModel botWalletHistoryViewModel4 = this.viewModel;
                        Object selectionHandler = composer2.y();
                        if (selectionChanged || selectionHandler == Composer.Companion.b) {
                            selectionHandler = new BotWalletSelectionHandler(coroutineScope6, bottomSheetState6, botWalletHistoryViewModel4, 0);
                            composer2.r(selectionHandler);
                        }
                        // Positional order matters here: sheet action, then the History type,
                        // true, the coin, false, 0, false, the no-coin flag, launcher and
                        // selection handler, followed by null, the composer and the two integer
                        // constants.
                        LiteCoinsBottomSheetKt.LiteCoinsBottomSheet((Function0) sheetAction, LiteCoinSheetType.History.INSTANCE, true, str, false, 0, false, noCoinSelected, (Function0) launcher, (Function1) selectionHandler, null, composer2, 200064, 2240);
                    } else {
                        composer2.F();
                    }
                    return Unit.a;
                }

                case 2: {
                    Composer composer3 = (Composer) obj;
                    int intValue4 = ((Integer) obj2).intValue();
                    if (composer3.q(intValue4 & 1, (intValue4 & 3) != 2)) {
                        // The range is passed as is, null included.
                        SelectedRange selectedRange = this.uiModel.selectedRange;
                        boolean selectionChanged = composer3.A(this.scope) | composer3.M(this.sheetState) | composer3.A(this.viewModel);
                        CoroutineScope coroutineScope7 = this.scope;
                        BottomSheetState bottomSheetState7 = this.sheetState;
                        BotWalletHistoryViewModel botWalletHistoryViewModel5 = this.viewModel;
                        Object selectionHandler = composer3.y();
                        if (selectionChanged || selectionHandler == Composer.Companion.b) {
                            selectionHandler = new BotWalletSelectionHandler(coroutineScope7, bottomSheetState7, botWalletHistoryViewModel5, 2);
                            composer3.r(selectionHandler);
                        }
                        Function1 function12 = (Function1) selectionHandler;
                        boolean launcherChanged = composer3.A(this.scope) | composer3.M(this.sheetState) | composer3.A(this.viewModel);
                        CoroutineScope coroutineScope8 = this.scope;
                        BottomSheetState bottomSheetState8 = this.sheetState;
                        BotWalletHistoryViewModel botWalletHistoryViewModel6 = this.viewModel;
                        Object launcher = composer3.y();
                        if (launcherChanged || launcher == Composer.Companion.b) {
                            launcher = new BotWalletHistoryCoroutineLauncher(coroutineScope8, bottomSheetState8, botWalletHistoryViewModel6, 2);
                            composer3.r(launcher);
                        }
                        Function0 function02 = (Function0) launcher;
                        boolean sheetActionChanged = composer3.A(this.scope) | composer3.M(this.sheetState);
                        CoroutineScope coroutineScope9 = this.scope;
                        BottomSheetState bottomSheetState9 = this.sheetState;
                        Object sheetAction = composer3.y();
                        if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                            sheetAction = new BotWalletSheetAction(2, coroutineScope9, bottomSheetState9);
                            composer3.r(sheetAction);
                        }
                        // Here the selection handler leads and the range follows, unlike the
                        // filter sheet, where the transfer type comes first.
                        DateSelectionSectionKt.DateSelectionSection(function12, selectedRange, 0, function02, (Function0) sheetAction, composer3, 0);
                    } else {
                        composer3.F();
                    }
                    return Unit.a;
                }

                default: {
                    Composer composer4 = (Composer) obj;
                    int intValue5 = ((Integer) obj2).intValue();
                    if (composer4.q(intValue5 & 1, (intValue5 & 3) != 2)) {
                        // The title is read from the transfer_detail string resource through the
                        // composer on each pass that gets past the gate.
                        String title = StringResources_androidKt.b(composer4, R.string.transfer_detail);
                        String str2 = this.uiModel.transferDetail;
                        // A null transferDetail becomes an empty string, so TransactionDetailSheet
                        // always receives non-null detail text.
                        String str3 = str2 == null ? "" : str2;
                        // coroutineScope10 and bottomSheetState10 hold the same objects as
                        // this.scope and this.sheetState; the sheet action below uses them instead
                        // of fresh locals.
                        CoroutineScope coroutineScope10 = this.scope;
                        boolean launcherChanged = composer4.A(this.scope) | composer4.M(this.sheetState) | composer4.A(this.viewModel);
                        CoroutineScope coroutineScope11 = this.scope;
                        BottomSheetState bottomSheetState10 = this.sheetState;
                        BotWalletHistoryViewModel botWalletHistoryViewModel7 = this.viewModel;
                        Object launcher = composer4.y();
                        if (launcherChanged || launcher == Composer.Companion.b) {
                            launcher = new BotWalletHistoryCoroutineLauncher(coroutineScope11, bottomSheetState10, botWalletHistoryViewModel7, 3);
                            composer4.r(launcher);
                        }
                        Function0 function03 = (Function0) launcher;
                        boolean sheetActionChanged = composer4.A(this.scope) | composer4.M(this.sheetState);
                        Object sheetAction = composer4.y();
                        if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                            sheetAction = new BotWalletSheetAction(3, coroutineScope10, bottomSheetState10);
                            composer4.r(sheetAction);
                        }
                        // The transaction type is fixed to
                        // WalletHistoryTransactionType.Bot.INSTANCE; this class passes no other
                        // type.
                        TransactionDetailSheetKt.TransactionDetailSheet(title, str3, WalletHistoryTransactionType.Bot.INSTANCE, function03, (Function0) sheetAction, composer4, 0);
                    } else {
                        composer4.F();
                    }
                    return Unit.a;
                }
            }
        }
}
