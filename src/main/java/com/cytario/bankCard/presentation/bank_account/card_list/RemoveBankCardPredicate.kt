/*
 * Tests cards against a RemoveBankCard action's id, used as the removeIf predicate in the list
 * view model.
 */
package com.cytario.bankCard.presentation.bank_account.card_list

import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions.RemoveBankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCard

class RemoveBankCardPredicate(
    private val action: BankCardListScreenUiActions,
) : (BankCard) -> Boolean {

    override fun invoke(card: BankCard): Boolean {
        // Any other action type makes this cast throw on the first card checked; an empty list
        // never reaches it.
        action as RemoveBankCard
        // Matches the card with the action's id.
        return card.id == action.id
    }
}
