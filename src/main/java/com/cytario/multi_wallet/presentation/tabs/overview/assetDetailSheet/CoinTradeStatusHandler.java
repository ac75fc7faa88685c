/*
 * Fetches trade-related information for one coin symbol on behalf of the asset details view model.
 * The kind fixed at construction picks the use case: 0 runs the withdraw-status use case, 1 the
 * deposit-status use case, and every other value the coin-information use case. Each use case gets
 * the symbol from a GetCoinTradeStatus action, and its result is returned unchanged as invoke's
 * value.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import kotlin.jvm.functions.Function0;

public final class CoinTradeStatusHandler implements Function0 {
    /**
     * Any value other than 0 or 1, including negatives, falls through to the coin-information
     * branch.
     */
    public final int kind;
    public final CryptoAssetDetailsSheetViewModel viewModel;
    /**
     * Must be a GetCoinTradeStatus action, because every branch casts it; any other action type
     * fails with a ClassCastException when invoked.
     */
    public final CryptoAssetDetailsSheetUiAction action;

    public CoinTradeStatusHandler(CryptoAssetDetailsSheetViewModel cryptoAssetDetailsSheetViewModel, CryptoAssetDetailsSheetUiAction cryptoAssetDetailsSheetUiAction, int kind) {
        this.kind = kind;
        this.viewModel = cryptoAssetDetailsSheetViewModel;
        this.action = cryptoAssetDetailsSheetUiAction;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CryptoAssetDetailsSheetUiAction cryptoAssetDetailsSheetUiAction = this.action;
        CryptoAssetDetailsSheetViewModel cryptoAssetDetailsSheetViewModel = this.viewModel;
        switch (kind) {
            case 0:
                String withdrawSymbol = ((CryptoAssetDetailsSheetUiAction.GetCoinTradeStatus) cryptoAssetDetailsSheetUiAction).getSymbol();
                return cryptoAssetDetailsSheetViewModel.cryptoWithdrawStatusUseCase.execute(withdrawSymbol);
            case 1:
                String depositSymbol = ((CryptoAssetDetailsSheetUiAction.GetCoinTradeStatus) cryptoAssetDetailsSheetUiAction).getSymbol();
                return cryptoAssetDetailsSheetViewModel.cryptoDepositStatusUseCase.execute(depositSymbol);
            default:
                String coinSymbol = ((CryptoAssetDetailsSheetUiAction.GetCoinTradeStatus) cryptoAssetDetailsSheetUiAction).getSymbol();
                return cryptoAssetDetailsSheetViewModel.coinInformationUseCase.execute(coinSymbol);
        }
    }
}
