/*
 * Holds what the contract duration sheet renders: the periods to list and the period already
 * chosen, which is null when none was passed in.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import kotlinx.collections.immutable.PersistentList

data class DirectDebitContractDurationBottomSheetUiModel(
    val contractPeriodList: PersistentList<ContractPeriod>,
    val selectedContractPeriod: ContractPeriod?,
) : UiModel
