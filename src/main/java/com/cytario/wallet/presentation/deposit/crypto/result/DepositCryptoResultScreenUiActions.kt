/*
 * Lists the three actions the result screen's view model handles: two come from the buttons, and
 * UpdateWalletBalance comes from the view model's own init.
 */
package com.cytario.wallet.presentation.deposit.crypto.result

import com.cytario.core.ui.viewmodel.UiAction

sealed class DepositCryptoResultScreenUiActions : UiAction {
    data object NavigateToHome : DepositCryptoResultScreenUiActions()
    data object NavigateToWalletHistory : DepositCryptoResultScreenUiActions()
    data object UpdateWalletBalance : DepositCryptoResultScreenUiActions()
}
