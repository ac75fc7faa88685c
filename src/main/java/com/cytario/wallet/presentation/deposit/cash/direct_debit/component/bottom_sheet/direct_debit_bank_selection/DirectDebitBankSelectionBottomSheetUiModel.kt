/*
 * Holds what the bank selection sheet shows, the banks to list, as a persistent list so each
 * change yields a new copy.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import kotlinx.collections.immutable.PersistentList

data class DirectDebitBankSelectionBottomSheetUiModel(
    val banks: PersistentList<DirectDebitBank>,
) : UiModel
