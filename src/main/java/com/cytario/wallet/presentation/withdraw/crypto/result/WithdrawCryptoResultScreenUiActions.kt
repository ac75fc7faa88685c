/*
 * Lists the actions the crypto withdrawal result view model handles: two navigation targets and a
 * wallet balance refresh.
 */
package com.cytario.wallet.presentation.withdraw.crypto.result

import com.cytario.core.ui.viewmodel.UiAction

sealed interface WithdrawCryptoResultScreenUiActions : UiAction {


    data object NavigateToHome : WithdrawCryptoResultScreenUiActions

    data object NavigateToWalletHistory : WithdrawCryptoResultScreenUiActions

    data object UpdateWalletBalance : WithdrawCryptoResultScreenUiActions

}
