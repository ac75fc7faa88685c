/*
 * The actions that AddBankIbanScreenViewModel.reduceState handles: going back, submitting, editing
 * digits, fetching bank details, and starting the watcher that clears stale bank info.
 */
package com.cytario.bankCard.presentation.add_bank_iban

import com.cytario.core.ui.viewmodel.UiAction

sealed interface AddBankIbanScreenUiActions : UiAction {
    data object OnBackClick : AddBankIbanScreenUiActions
    data object AddBankIban : AddBankIbanScreenUiActions
    data class OnIbanNumberChanged(val iban: String) : AddBankIbanScreenUiActions
    data object GetBankInfo : AddBankIbanScreenUiActions
    data object ObserveBankInfo : AddBankIbanScreenUiActions
}
