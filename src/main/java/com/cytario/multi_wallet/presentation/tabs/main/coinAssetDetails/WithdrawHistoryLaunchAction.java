/*
 * Builds one of two blocks and passes it to BuildersKt.c on the captured scope. Both blocks are
 * made from the sheet state and the withdraw history view model, and the mode fixed at
 * construction picks which one.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class WithdrawHistoryLaunchAction implements Function0 {

    /**
     * 0 picks the first block. Every other value, such as 1 or -1, picks the default one.
     */
    public final int mode;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final WithdrawHistoryViewModel withdrawModel;

    public WithdrawHistoryLaunchAction(CoroutineScope scope, BottomSheetState sheetState, WithdrawHistoryViewModel withdrawModel, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.sheetState = sheetState;
        this.withdrawModel = withdrawModel;
    }

    @Override
    public final Object invoke() {
        // mode selects which coroutine block is launched
        switch (mode) {

            case 0: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$8$1$1$1 block = new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$8$1$1$1(sheetState,
                        withdrawModel, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            // Any mode other than 0 lands here, so passing a new value cannot reach a third
            // behaviour. Both branches take the same two arguments and return Unit.
            default: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$4$2$1$1 block = new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$4$2$1$1(sheetState,
                        withdrawModel, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
