/*
 * No-argument callback bound to the result view model, whose behaviour selector picks: 0 sends the
 * GoBack action to the view model and returns Unit; any other value returns a new
 * StickyState.Loading built from the UI model in the view model's current state.
 * ResultToolbarContent builds it with selector 0 as the toolbar's close callback.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultGoBackOrLoadingState implements Function0 {
    public final int selector;
    public final OnlineGatewayDepositResultScreenViewModel viewModel;

    public ResultGoBackOrLoadingState(OnlineGatewayDepositResultScreenViewModel onlineGatewayDepositResultScreenViewModel, int i) {
        this.selector = i;
        this.viewModel = onlineGatewayDepositResultScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.viewModel.handleAction(OnlineGatewayDepositResultScreenUiActions.GoBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                OnlineGatewayDepositResultScreenViewModel onlineGatewayDepositResultScreenViewModel = this.viewModel;
                return new StickyState.Loading(onlineGatewayDepositResultScreenViewModel.getState().getUiModel());
        }
    }
}
