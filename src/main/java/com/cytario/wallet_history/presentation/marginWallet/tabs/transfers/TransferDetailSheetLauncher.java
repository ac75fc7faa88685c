/*
 * Zero-argument callback that hands one of five coroutine blocks to BuildersKt.c on the held
 * scope, each block receiving the same view model and bottom sheet state. Indexes 0 to 3 each map
 * to their own block. Every other value, including the 4 set by the three-argument constructor,
 * reaches the default block. Each call builds a fresh block and returns Unit.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TransferDetailSheetLauncher implements Function0 {
    // Selects which coroutine invoke() launches.
    public final int index;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginTransfersHistoryViewModel viewModel;

    /**
     * Short form that fixes the index at 4, which invoke() sends to the default block. Its
     * parameter order differs from the four-argument constructor, so check the order when calling
     * either one.
     */
    public TransferDetailSheetLauncher(MarginTransfersHistoryViewModel marginTransfersHistoryViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.index = 4;
        this.scope = coroutineScope;
        this.viewModel = marginTransfersHistoryViewModel;
        this.sheetState = bottomSheetState;
    }

    /**
     * Index values outside 0 to 3 are not rejected; they all fall to the default branch.
     */
    public TransferDetailSheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginTransfersHistoryViewModel marginTransfersHistoryViewModel, int i) {
        this.index = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginTransfersHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        BottomSheetState bottomSheetState = this.sheetState;
        MarginTransfersHistoryViewModel marginTransfersHistoryViewModel = this.viewModel;
        switch (this.index) {
            case 0:
                // Each case passes null for the two middle arguments and 3 as the last, and gives
                // the new block a null final argument.
                BuildersKt.c(coroutineScope, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$2$2$1$1(marginTransfersHistoryViewModel, bottomSheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(coroutineScope, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$3$2$1$1(marginTransfersHistoryViewModel, bottomSheetState, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c(coroutineScope, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$1$2$1$1(marginTransfersHistoryViewModel, bottomSheetState, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c(coroutineScope, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$4$2$1$1(marginTransfersHistoryViewModel, bottomSheetState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(coroutineScope, null, null, new MarginTransfersHistoryTabContentKt$MarginTransfersHistoryTabContent$7$1$4$3$1$1(marginTransfersHistoryViewModel, bottomSheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
