/*
 * Defers one use case call until invoke: variant 0 asks the deposit status use case, 1 the
 * withdraw status use case, and any other value the coin information use case. Each gets the
 * symbol of the stored action, and invoke returns that use case's result unchanged.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import kotlin.jvm.functions.Function0;

// Looks up one trade status of the action's coin; the variant picks which use case is asked.
public final class CoinTradeStatusLookup implements Function0 {
    public final int variant;
    public final CoinAssetDetailsViewModel viewModel;
    /**
     * Must be a GetCoinTradeStatus when invoke runs; every branch casts it, so any other action
     * type throws ClassCastException.
     */
    public final CoinAssetDetailsUiAction action;

    public CoinTradeStatusLookup(CoinAssetDetailsViewModel coinAssetDetailsViewModel, CoinAssetDetailsUiAction coinAssetDetailsUiAction, int i) {
        this.variant = i;
        this.viewModel = coinAssetDetailsViewModel;
        this.action = coinAssetDetailsUiAction;
    }

    @Override
    public final Object invoke() {
        Object tradeStatus;
        int i = this.variant;
        CoinAssetDetailsViewModel coinAssetDetailsViewModel = this.viewModel;
        switch (i) {
            case 0:
                tradeStatus = coinAssetDetailsViewModel.cryptoDepositStatusUseCase.invoke(((CoinAssetDetailsUiAction.GetCoinTradeStatus) this.action).symbol);
                return tradeStatus;
            case 1:
                tradeStatus = coinAssetDetailsViewModel.cryptoWithdrawStatusUseCase.invoke(((CoinAssetDetailsUiAction.GetCoinTradeStatus) this.action).symbol);
                return tradeStatus;
            default:
                Object tradeStatus2 = coinAssetDetailsViewModel.coinInformationUseCase.invoke(((CoinAssetDetailsUiAction.GetCoinTradeStatus) this.action).symbol);
                return tradeStatus2;
        }
    }
}
