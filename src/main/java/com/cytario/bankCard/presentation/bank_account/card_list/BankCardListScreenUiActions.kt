/*
 * Lists every intent the card list screen can send to its view model, from user taps to loading
 * and refresh requests.
 */
package com.cytario.bankCard.presentation.bank_account.card_list

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.bankcard.domain.entity.BankCard

sealed interface BankCardListScreenUiActions : UiAction {
    data object AddNewBankCard : BankCardListScreenUiActions
    data object GetBankCardList : BankCardListScreenUiActions
    data object ObserverCardListChanges : BankCardListScreenUiActions
    /**
     * The id is the id of the card to take off the list.
     */
    data class RemoveBankCard(val id: String? = null) : BankCardListScreenUiActions
    data object OnRefresh : BankCardListScreenUiActions

    /**
     * Delete and set-default carry the whole BankCard, not just an id, unlike RemoveBankCard.
     */
    data class DeleteBankCard(val bankCard: BankCard) : BankCardListScreenUiActions
    data class SetAsDefault(val bankCard: BankCard) : BankCardListScreenUiActions
}
