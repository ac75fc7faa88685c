/*
 * Reacts to a date range picked in the history filter. invoke casts its single argument to
 * SelectedRange and wraps it in one block with the sheet state, the UI model and all five history
 * view models (deposit, withdraw, OTC, spot, transfer). It then passes that block to BuildersKt.c
 * on the captured scope. HistoryRefreshAction builds a sibling block from the same captured values
 * without a range.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HistoryDateRangeHandler implements Function1 {

    /**
     * Every field is set once by the constructor and read only when invoke runs, so each call acts
     * on the instances the handler was built with.
     */
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final CoinAssetDetailsUiModel uiModel;

    public final DepositHistoryViewModel depositModel;

    public final WithdrawHistoryViewModel withdrawModel;
    public final OTCHistoryViewModel otcModel;
    public final SpotHistoryViewModel spotModel;
    public final TransferHistoryViewModel transferModel;

    public HistoryDateRangeHandler(CoroutineScope scope, BottomSheetState sheetState, CoinAssetDetailsUiModel uiModel, DepositHistoryViewModel depositModel, WithdrawHistoryViewModel withdrawModel, OTCHistoryViewModel otcModel, SpotHistoryViewModel spotModel, TransferHistoryViewModel transferModel) {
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
    public final Object invoke(Object value) {
        // Any argument that is not a SelectedRange throws ClassCastException here, before a block
        // is built. A new block is created on every call, so two picks give two separate blocks on
        // the same scope.
        SelectedRange range = (SelectedRange) value;
        CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$2$1$1$1 block =
                new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$2$1$1$1(sheetState, uiModel, depositModel, range, withdrawModel, otcModel, spotModel, transferModel, null);
        BuildersKt.c(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
