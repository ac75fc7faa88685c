/*
 * Holds the state of the card-to-card deposit screen as one immutable model.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferNumber
import com.cytario.services.sso.bankcard.domain.entity.BankCard

/**
 * Fields are replaced by copying the model, not changed in place. Every field except the dropdown
 * state can be null until its data is known.
 */
data class DepositCardToCardScreenUiModel(
    val cardTransferInfo: CardTransferInfo?,
    val depositStatus: CashDepositStatus?,
    val irtBalance: String?,
    val selectedCard: BankCard?,
    val cardTransferNumber: CardTransferNumber?,
    val cardDropdownViewState: ViewState
) : UiModel {
    /**
     * The starting state has every nullable field set to null, and the card dropdown already in
     * its Content view state rather than a loading one.
     */
    constructor() : this(
        cardTransferInfo = null,
        irtBalance = null,
        depositStatus = null,
        selectedCard = null,
        cardDropdownViewState = ViewState.Content,
        cardTransferNumber = null
    )
}
