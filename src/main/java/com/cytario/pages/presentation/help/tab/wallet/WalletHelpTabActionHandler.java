/*
 * Zero-argument callback that passes one of two fixed actions to WalletHelpTabViewModel.onAction,
 * chosen by the actionId set at construction, and returns Unit.
 */
package com.cytario.pages.presentation.help.tab.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletHelpTabActionHandler implements Function0 {

    public final int actionId;

    public final WalletHelpTabViewModel viewModel;

    public WalletHelpTabActionHandler(WalletHelpTabViewModel walletHelpTabViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = walletHelpTabViewModel;
    }

    @Override 
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.onAction(WalletHelpTabUiActions.OnRefresh.INSTANCE);
                break;
            // Every id other than 0, negative ones included, sends LoadWalletHelps, so only 0
            // sends OnRefresh.
            default:
                this.viewModel.onAction(WalletHelpTabUiActions.LoadWalletHelps.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
