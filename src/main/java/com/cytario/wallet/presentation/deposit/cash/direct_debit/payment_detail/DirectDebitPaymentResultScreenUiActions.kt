/*
 * Lists the four actions the direct-debit payment result screen can raise: three navigation
 * requests and one wallet-balance refresh.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail

import com.cytario.core.ui.viewmodel.UiAction

sealed interface DirectDebitPaymentResultScreenUiActions : UiAction {
    data object NavigateHome : DirectDebitPaymentResultScreenUiActions
    data object NavigateBack : DirectDebitPaymentResultScreenUiActions
    data object UpdateWalletBalance : DirectDebitPaymentResultScreenUiActions
    data object NavigateToWalletHistory : DirectDebitPaymentResultScreenUiActions
}
