/*
 * Holds what the detail sheet shows and submits, plus the state of the payment button.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractBank

/**
 * The four data fields stay null until SetParams fills them from the route; buttonViewState is
 * Content except while a payment request is loading.
 */
data class CalculateDirectDebitDetailBottomSheetUiModel(
    val calculationDetail: DirectDebitCalculationDetail?,
    val bank: DirectDebitContractBank?,
    val amount: String?,
    val directDebitContract: DirectDebitContract?,
    val buttonViewState:ViewState
): UiModel
