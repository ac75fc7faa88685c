/*
 * Lists the events the IBAN chooser sheet sends to its view model: load a page, add an IBAN,
 * dismiss, or pick one.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.bankcard.domain.entity.BankIban

sealed interface BankIbanChooserBottomSheetUiActions : UiAction {

    data object Dismiss : BankIbanChooserBottomSheetUiActions

    data object GetBankIbanList : BankIbanChooserBottomSheetUiActions

    data object NavigateToAddBankIban : BankIbanChooserBottomSheetUiActions

    /**
     * Carries the tapped IBAN, which the view model hands back as the sheet's result.
     */
    data class SelectBankIban(val bankIban: BankIban) : BankIbanChooserBottomSheetUiActions
}
