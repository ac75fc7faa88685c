/*
 * Defines every event the direct-debit deposit screen can send to its handler, from lifecycle
 * requests such as observing changes and loading data to navigation and user input.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract

/**
 * Being sealed, a `when` over these actions can be exhaustive, so adding a case makes every such
 * match fail to compile until it is handled.
 */
sealed interface DepositDirectDebitScreenUiActions : UiAction {
    data object ObserveChanges : DepositDirectDebitScreenUiActions
    data object LoadData : DepositDirectDebitScreenUiActions
    data object NavigateToCalculateDetail : DepositDirectDebitScreenUiActions
    data object NavigateToSelectContract : DepositDirectDebitScreenUiActions
    data object NavigateToManageContracts : DepositDirectDebitScreenUiActions
    data object NavigateToAddContact : DepositDirectDebitScreenUiActions

    /**
     * The price arrives as raw field text and is not parsed here.
     */
    data class EnteredPrice(val price: String) : DepositDirectDebitScreenUiActions
    data class SelectDefaultPrice(val index: Int) : DepositDirectDebitScreenUiActions
    data class SetSelectedContract(val contract: DirectDebitContract) : DepositDirectDebitScreenUiActions
    /**
     * The status is nullable, so null can be sent.
     */
    data class SetDepositStatus(val depositStatus: CashDepositStatus?) : DepositDirectDebitScreenUiActions
}
