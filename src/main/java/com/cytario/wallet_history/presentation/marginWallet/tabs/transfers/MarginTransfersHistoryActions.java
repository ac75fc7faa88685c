/*
 * Packs nine click actions of the margin transfers history screen into one no-argument function
 * chosen by an int variant. Variants 0 to 7 each pass the receiver, cast to CoroutineScope, to
 * BuildersKt.c, together with a new block object built around the argument, cast to
 * BottomSheetState. Any other variant casts the receiver to the view model and sends it a
 * detail-sheet action carrying the argument as a TransferTransaction. Every call returns
 * Unit.INSTANCE.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches a bottom sheet coroutine chosen by the variant, or shows a transfer's detail sheet.
 */
public final class MarginTransfersHistoryActions implements Function0 {
    public final int variant;
    /**
     * Holds a CoroutineScope for variants 0 to 7 and the view model otherwise; if the pairing does
     * not match the variant, a ClassCastException is thrown only when invoke runs, not at
     * construction.
     */
    public final Object receiver;
    /**
     * Holds the BottomSheetState for variants 0 to 7 and the TransferTransaction otherwise.
     */
    public final Object argument;

    public MarginTransfersHistoryActions(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each case builds a fresh block object on every invoke; the two nulls and the
                // trailing 3 are the same in all eight cases.
                BuildersKt.c((CoroutineScope) this.receiver, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$5$1$2$1$1((BottomSheetState) this.argument, null), 3);
                break;
            case 1:
                BuildersKt.c((CoroutineScope) this.receiver, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$5$1$3$1$1((BottomSheetState) this.argument, null), 3);
                break;
            case 2:
                BuildersKt.c((CoroutineScope) this.receiver, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$5$1$4$1$1((BottomSheetState) this.argument, null), 3);
                break;
            case 3:
                BuildersKt.c((CoroutineScope) this.receiver, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$4$1$1$1$2$1$1((BottomSheetState) this.argument, null), 3);
                break;
            case 4:
                BuildersKt.c((CoroutineScope) this.receiver, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$2$1$1$1((BottomSheetState) this.argument, null), 3);
                break;
            case 5:
                BuildersKt.c((CoroutineScope) this.receiver, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$3$3$1$1((BottomSheetState) this.argument, null), 3);
                break;
            case 6:
                BuildersKt.c((CoroutineScope) this.receiver, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$1$3$1$1((BottomSheetState) this.argument, null), 3);
                break;
            case 7:
                BuildersKt.c((CoroutineScope) this.receiver, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$4$4$1$1((BottomSheetState) this.argument, null), 3);
                break;
            default:
                // The default case covers every variant above 7 and any negative value, e.g. 8 or
                // -1.
                MarginTransfersHistoryViewModel marginTransfersHistoryViewModel = (MarginTransfersHistoryViewModel) this.receiver;
                marginTransfersHistoryViewModel.sendAction(new MarginTransfersHistoryUiAction.ShowTransferTransactionDetailSheet((TransferTransaction) this.argument));
                break;
        }
        return Unit.INSTANCE;
    }
}
