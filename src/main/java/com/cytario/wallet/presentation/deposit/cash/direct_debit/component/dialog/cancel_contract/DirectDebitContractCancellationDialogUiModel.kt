/*
 * What the cancellation dialog shows: the contract, which stays null until SetParam copies it from
 * the route, plus separate view states for the buttons and the rest of the dialog.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract

data class DirectDebitContractCancellationDialogUiModel(
    val contract: DirectDebitContract?,
    val buttonViewState: ViewState,
    val mainViewState: ViewState,
) : UiModel
