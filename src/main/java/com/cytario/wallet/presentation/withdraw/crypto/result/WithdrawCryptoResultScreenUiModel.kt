/*
 * Holds the withdrawn coin symbol and amount as display strings.
 */
package com.cytario.wallet.presentation.withdraw.crypto.result

import com.cytario.core.ui.viewmodel.UiModel

data class WithdrawCryptoResultScreenUiModel(
    val symbol: String,
    val amount: String
) : UiModel
