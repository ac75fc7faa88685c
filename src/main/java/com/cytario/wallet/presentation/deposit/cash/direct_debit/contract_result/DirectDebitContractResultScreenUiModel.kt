/*
 * Holds what the result card shows, where isSuccess picks both the button label and the action it
 * sends.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result

import com.cytario.core.ui.viewmodel.UiModel

data class DirectDebitContractResultScreenUiModel(
    val isSuccess: Boolean,
    val bankName: String,
    val contractPeriod: String,
) : UiModel
