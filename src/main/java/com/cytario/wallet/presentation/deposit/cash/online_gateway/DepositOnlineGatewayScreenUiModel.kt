/*
 * Holds the online-gateway deposit screen's state. Every field has a default, so an empty model is
 * valid before any data arrives.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.sso.bankcard.domain.entity.BankCard

data class DepositOnlineGatewayScreenUiModel(
    val depositStatus: CashDepositStatus? = null,
    val irtBalance: String = "",
    val selectedCard: BankCard? = null,
    val cardInfoType: InfoType? = null,
    val selectedDefaultPrice: Int? = null,
    val buttonViewState: ViewState = ViewState.Content,
    val requestedPrice: String = "",
    val priceFieldState: UiText? = null,
    val priceFieldPopupError: UiText? = null,
    val showWarning: Boolean = true,
    val showCardList: Boolean = false,
) : UiModel
