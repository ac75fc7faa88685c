/*
 * Defines the closed set of actions the bank card chooser sheet's view model handles. Only card
 * selection carries data: the chosen card.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.bankcard.domain.entity.BankCard

sealed interface BankCardChooserBottomSheetUiActions : UiAction {
    data object Dismiss : BankCardChooserBottomSheetUiActions
    data object NavigateToAddBankCard : BankCardChooserBottomSheetUiActions
    data object GetBankCardList : BankCardChooserBottomSheetUiActions
    data class SelectBankCard(val bankCard: BankCard) : BankCardChooserBottomSheetUiActions
}
