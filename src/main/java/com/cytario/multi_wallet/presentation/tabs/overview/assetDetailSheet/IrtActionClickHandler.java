/*
 * Click handler for the IRT withdraw and deposit buttons. It first runs the caller's callback and
 * then passes the matching UI action to the view model's reduceState. Kind 0 sends
 * OnWithdrawIRTClicked, and every other kind sends OnDepositIRTClicked.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IrtActionClickHandler implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final CryptoAssetDetailsSheetViewModel viewModel;

    public IrtActionClickHandler(Function0 callback, CryptoAssetDetailsSheetViewModel cryptoAssetDetailsSheetViewModel, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.viewModel = cryptoAssetDetailsSheetViewModel;
    }

    @Override
    public final Object invoke() {
        CryptoAssetDetailsSheetUiAction cryptoAssetDetailsSheetUiAction;
        int kind = this.kind;
        CryptoAssetDetailsSheetViewModel cryptoAssetDetailsSheetViewModel = this.viewModel;
        Function0 callback = this.callback;
        switch (kind) {
            case 0:
                callback.invoke();
                cryptoAssetDetailsSheetUiAction = CryptoAssetDetailsSheetUiAction.OnWithdrawIRTClicked.INSTANCE;
                break;
            default:
                callback.invoke();
                cryptoAssetDetailsSheetUiAction = CryptoAssetDetailsSheetUiAction.OnDepositIRTClicked.INSTANCE;
                break;
        }
        // Both branches reach this one call, so each invoke makes exactly one reduceState call,
        // and it happens after the callback has returned.
        cryptoAssetDetailsSheetViewModel.reduceState(cryptoAssetDetailsSheetUiAction);
        return Unit.INSTANCE;
    }
}
