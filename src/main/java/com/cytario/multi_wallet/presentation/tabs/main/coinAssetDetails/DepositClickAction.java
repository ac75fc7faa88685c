/*
 * Handles a deposit tap as a no-argument callback. When the UI model is marked isIrt, it sends
 * OnDepositClicked to the view model. Otherwise it builds a block around the sheet state and
 * passes that block to BuildersKt.c on the given scope. It returns Unit either way.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DepositClickAction implements Function0 {

    public final CoinAssetDetailsUiModel uiModel;
    public final CoinAssetDetailsViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public DepositClickAction(CoinAssetDetailsUiModel uiModel, CoinAssetDetailsViewModel viewModel, CoroutineScope scope, BottomSheetState sheetState) {
        this.uiModel = uiModel;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {

        // isIrt is read on every invoke. The view model is used only when isIrt is true, and the
        // sheet state and scope only when it is false.
        if (uiModel.isIrt) {
            CoinAssetDetailsUiAction.OnDepositClicked depositClicked = CoinAssetDetailsUiAction.OnDepositClicked.INSTANCE;

            viewModel.onAction(depositClicked);
        } else {
            CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$5$1$1$1$1$3$1$1 block =
                    new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$5$1$1$1$1$3$1$1(sheetState, null);
            BuildersKt.c(scope, null, null, block, 3);
        }

        return Unit.INSTANCE;
    }
}
