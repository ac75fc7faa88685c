/*
 * A zero-argument callback that sends one fixed BotsWalletUiAction, chosen by actionIndex, to the
 * held view model each time it runs, then returns Unit. One class serves every tab action, so the
 * UI can build a separate instance per button.
 */
package com.cytario.multi_wallet.presentation.tabs.bots;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionLambda implements Function0 {
    /**
     * 0 sends back, 1 and 3 send GetTotalAssets, 2 toggles show-assets, 4 sends my-bots and 5
     * sends history. Any other value, including a negative one, falls to OnRefresh.
     */
    public final int actionIndex;

    public final BotsWalletTabViewModel viewModel;

    public ViewModelActionLambda(BotsWalletTabViewModel vm, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = vm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (actionIndex) {
            case 0:
                this.viewModel.onAction(BotsWalletUiAction.OnBackInvoked.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(BotsWalletUiAction.GetTotalAssets.INSTANCE);
                break;
            case 2:
                this.viewModel.onAction(BotsWalletUiAction.OnToggleShowAssets.INSTANCE);
                break;
            case 3:
                // This is the same action as case 1, so indexes 1 and 3 behave identically.
                this.viewModel.onAction(BotsWalletUiAction.GetTotalAssets.INSTANCE);
                break;
            case 4:
                this.viewModel.onAction(BotsWalletUiAction.OnMyBotsClicked.INSTANCE);
                break;
            case 5:
                this.viewModel.onAction(BotsWalletUiAction.OnHistoryClicked.INSTANCE);
                break;
            default:
                this.viewModel.onAction(BotsWalletUiAction.OnRefresh.INSTANCE);
                break;
        }

        return Unit.INSTANCE;
    }
}
