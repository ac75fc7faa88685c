/*
 * Holds the result screen's state, which is only an id defaulting to zero.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail

import com.cytario.core.ui.viewmodel.UiModel

data class DirectDebitPaymentResultScreenUiModel(val id: Int = 0) : UiModel
