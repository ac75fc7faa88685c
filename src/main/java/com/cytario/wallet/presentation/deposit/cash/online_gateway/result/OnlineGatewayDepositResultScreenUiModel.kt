/*
 * Holds whether the gateway deposit succeeded and its amount as display text.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result

import com.cytario.core.ui.viewmodel.UiModel

data class OnlineGatewayDepositResultScreenUiModel(
    val isSuccessful: Boolean,
    val amount: String
) : UiModel
