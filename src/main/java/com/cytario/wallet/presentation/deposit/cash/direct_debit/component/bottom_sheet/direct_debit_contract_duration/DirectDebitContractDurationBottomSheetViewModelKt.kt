/*
 * Starting state for the sheet's view model: a success state with no periods and no selection,
 * which the view model fills from its route.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.collections.immutable.persistentListOf

val defaultState = StickyState.Success(
    DirectDebitContractDurationBottomSheetUiModel(
        contractPeriodList = persistentListOf(),
        selectedContractPeriod = null
    )
)
