/*
 * Immutable state of the add-contract screen. The view model replaces it through copy on each
 * action, and the lists start empty until the details load.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import kotlinx.collections.immutable.PersistentList

/**
 * selectedBank and selectedPeriod stay null until the user picks them or the loaded details
 * preselect them.
 */
data class AddDirectDebitContractScreenUiModel(
    val showActivationDialog: Boolean = false,
    val banks: PersistentList<DirectDebitBank>,
    val contractPeriods: PersistentList<ContractPeriod>,
    val selectedPeriod: ContractPeriod?,
    val selectedBank: DirectDebitBank?,
    val bankInfoType: InfoType?,
    val buttonViewState: ViewState,
) : UiModel
