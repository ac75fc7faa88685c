/*
 * Defines the closed set of actions the add-bank-card screen sends to its view model. The screen
 * shown sends OnBackClick, AddBankCard and OnCardNumberChanged.
 */
package com.cytario.bankCard.presentation.add_bank_card

import com.cytario.core.ui.viewmodel.UiAction

sealed interface AddBankCardScreenUiActions : UiAction {
    data object OnBackClick : AddBankCardScreenUiActions

    data object AddBankCard : AddBankCardScreenUiActions

    data class OnCardNumberChanged(
        val cardNumber: String,
    ) : AddBankCardScreenUiActions

    data object GetBankInfo : AddBankCardScreenUiActions

    data object ObserveBankInfo : AddBankCardScreenUiActions
}
