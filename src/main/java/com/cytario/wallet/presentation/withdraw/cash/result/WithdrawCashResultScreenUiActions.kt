/*
 * Lists the payload-free actions that the cash withdrawal result screen can dispatch, each one a
 * singleton object.
 */
package com.cytario.wallet.presentation.withdraw.cash.result

import com.cytario.core.ui.viewmodel.UiAction

/**
 * Sealed, so a when over these actions can omit an else branch.
 */
sealed interface WithdrawCashResultScreenUiActions : UiAction {
    data object SendWebEngageEvent : WithdrawCashResultScreenUiActions
    data object GoBack : WithdrawCashResultScreenUiActions
    data object GoToWalletHistory : WithdrawCashResultScreenUiActions
    data object ShowSettleInfo : WithdrawCashResultScreenUiActions
    data object UpdateWalletBalance : WithdrawCashResultScreenUiActions
}
