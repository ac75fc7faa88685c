/*
 * Takes no argument. On each invoke it builds a block from the sheet state, the UI model and the
 * five history view models, passes it to BuildersKt.c on the captured scope, and returns Unit. It
 * carries the same values as HistoryDateRangeHandler, but no SelectedRange.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HistoryRefreshAction implements Function0 {

    /**
     * Fields are fixed at construction. Each history view model has its own type, so the compiler
     * rejects swapped view-model arguments in the constructor.
     */
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final CoinAssetDetailsUiModel uiModel;

    public final DepositHistoryViewModel depositModel;

    public final WithdrawHistoryViewModel withdrawModel;
    public final OTCHistoryViewModel otcModel;
    public final SpotHistoryViewModel spotModel;
    public final TransferHistoryViewModel transferModel;

    public HistoryRefreshAction(CoroutineScope scope, BottomSheetState sheetState, CoinAssetDetailsUiModel uiModel, DepositHistoryViewModel depositModel, WithdrawHistoryViewModel withdrawModel, OTCHistoryViewModel otcModel, SpotHistoryViewModel spotModel, TransferHistoryViewModel transferModel) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.uiModel = uiModel;
        this.depositModel = depositModel;
        this.withdrawModel = withdrawModel;
        this.otcModel = otcModel;
        this.spotModel = spotModel;
        this.transferModel = transferModel;
    }

    @Override
    public final Object invoke() {
        // The block gets the view models in the order deposit, withdraw, OTC, spot, transfer. It
        // is created fresh per invoke, so repeated taps each hand over their own block.
        CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$2$2$1$1 block =
                new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$2$2$1$1(sheetState, uiModel, depositModel, withdrawModel, otcModel, spotModel, transferModel, null);
        BuildersKt.c(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
