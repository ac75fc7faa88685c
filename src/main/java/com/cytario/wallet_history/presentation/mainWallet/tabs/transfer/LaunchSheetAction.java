/*
 * Holds a coroutine scope, a bottom sheet state and the view model. On each invoke it passes the
 * scope and a new TransferHistoryTabScreenKt lambda object, built from the sheet state and view
 * model, to BuildersKt.c, then returns Unit. The id picks which of three lambda classes is built.
 * TransferSheetsContent creates these with id 0 for its coin sheet, 1 for its filter sheet and 2
 * for its date sheet, as each sheet's action callback.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class LaunchSheetAction implements Function0 {

    public final int id;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final BottomSheetState sheetState;

    public final TransferHistoryTabViewModel viewModel;

    public LaunchSheetAction(kotlinx.coroutines.CoroutineScope coroutineScope, BottomSheetState bottomSheetState, TransferHistoryTabViewModel transactionHistoryTabViewModel, int i) {
        this.id = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = transactionHistoryTabViewModel;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0 or 1 takes the default branch. Every branch builds a fresh lambda
        // object on each call, so nothing carries over between invocations.
        switch (this.id) {
            case 0:
                BuildersKt.c(this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$5$1$2$2$1$1(this.sheetState, this.viewModel, null), 3);
                break;
            case 1:
                BuildersKt.c(this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$5$1$1$2$1$1(this.sheetState, this.viewModel, null), 3);
                break;
            default:
                BuildersKt.c(this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$5$1$3$2$1$1(this.sheetState, this.viewModel, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
