/*
 * Lists the actions the online-gateway cash deposit screen can raise. Some are commands with no
 * arguments: increase the balance, fetch the default card, hide the warning and show the card
 * list. Others set a value: deposit status, IRT asset detail, chosen card, preset price index or
 * typed amount.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.sso.bankcard.domain.entity.BankCard

sealed interface DepositOnlineGatewayScreenUiActions : UiAction {
    data object IncreaseBalance : DepositOnlineGatewayScreenUiActions
    data object GetDefaultBankCard : DepositOnlineGatewayScreenUiActions
    data object HideWarningMessage : DepositOnlineGatewayScreenUiActions
    data object ShowCardList : DepositOnlineGatewayScreenUiActions
    /**
     * Both status and assetDetail are nullable, so these actions can also carry no value.
     */
    data class SetDepositStatus(val status: CashDepositStatus?) : DepositOnlineGatewayScreenUiActions
    data class SetIrtAssetDetail(val assetDetail: AssetDetails?) : DepositOnlineGatewayScreenUiActions
    data class SetSelectedCard(val card: BankCard) : DepositOnlineGatewayScreenUiActions
    /**
     * Carries a position in a preset list, not an amount.
     */
    data class SelectDefaultPrice(val index: Int) : DepositOnlineGatewayScreenUiActions
    data class UpdateRequestedPrice(val amount: String) : DepositOnlineGatewayScreenUiActions
}
