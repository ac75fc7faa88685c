/*
 * Lists the actions the card-to-card deposit screen can send. Object actions carry no data and
 * only request work, such as fetching card or transfer details, copying the card number or showing
 * the card list. Data-class actions carry values to store.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.sso.bankcard.domain.entity.BankCard

sealed interface DepositCardToCardScreenUiActions : UiAction {
    data object GetDefaultBankCard : DepositCardToCardScreenUiActions
    data object GetCardTransferInfo : DepositCardToCardScreenUiActions
    data object CopyCardNumber : DepositCardToCardScreenUiActions
    data object ShowCardList : DepositCardToCardScreenUiActions

    data object GetCardTransferNumber : DepositCardToCardScreenUiActions

    /**
     * The status may be null, which passes an absent status through.
     */
    data class SetDepositStatus(val depositStatus: CashDepositStatus?) :
        DepositCardToCardScreenUiActions

    data class SetIrtAssetDetail(val assetDetail: AssetDetails?) :
        DepositCardToCardScreenUiActions

    /**
     * Unlike the other setters, this one requires a card and never carries null.
     */
    data class SetBankCard(val card: BankCard) : DepositCardToCardScreenUiActions
}
