/*
 * Lists the actions the deposit result view model handles. The view model queues
 * SendWebEngageEvent, SetParams and UpdateWalletBalance on its own at start, and the other actions
 * each produce a navigation or pop-up state.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result

import com.cytario.core.ui.viewmodel.UiAction

sealed interface OnlineGatewayDepositResultScreenUiActions : UiAction {
    /**
     * Fills the model with the deposit amount and the route's success flag.
     */
    data object SetParams : OnlineGatewayDepositResultScreenUiActions
    data object GoBack : OnlineGatewayDepositResultScreenUiActions
    data object NavigateToDeposit : OnlineGatewayDepositResultScreenUiActions
    data object NavigateToHome : OnlineGatewayDepositResultScreenUiActions
    data object NavigateToWalletHistory : OnlineGatewayDepositResultScreenUiActions
    data object UpdateWalletBalance : OnlineGatewayDepositResultScreenUiActions
    data object SendWebEngageEvent : OnlineGatewayDepositResultScreenUiActions
}
