/*
 * Each time it is invoked, it passes the UI model and four sheet states (deposit, withdraw, OTC,
 * spot) into one block, hands that block to BuildersKt.c on the captured scope, and returns Unit.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetsOpenAction implements Function0 {

    public final CoroutineScope scope;
    public final CoinAssetDetailsUiModel uiModel;

    /**
     * The four states are kept as separate fields, and the block receives them in this order after
     * the UI model. No transfer sheet is held here.
     */
    public final BottomSheetState depositSheetState;
    public final BottomSheetState withdrawSheetState;
    public final BottomSheetState otcSheetState;
    public final BottomSheetState spotSheetState;

    public SheetsOpenAction(CoroutineScope scope, CoinAssetDetailsUiModel uiModel, BottomSheetState depositSheetState, BottomSheetState withdrawSheetState, BottomSheetState otcSheetState, BottomSheetState spotSheetState) {
        this.scope = scope;
        this.uiModel = uiModel;
        this.depositSheetState = depositSheetState;
        this.withdrawSheetState = withdrawSheetState;
        this.otcSheetState = otcSheetState;
        this.spotSheetState = spotSheetState;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every invoke, so each tap hands over its own block carrying the
        // current field values.
        CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$5$1$1$1$3$1$2$1$1 block =
                new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$5$1$1$1$3$1$2$1$1(uiModel, depositSheetState, withdrawSheetState, otcSheetState, spotSheetState, null);
        BuildersKt.c(scope, null, null, block, 3);

        return Unit.INSTANCE;
    }
}
