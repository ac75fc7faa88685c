/*
 * Sealed set of intents that the withdraw-cash screen can send as a UiAction. Because the
 * interface is sealed, a `when` over it can cover every case without an else branch. Most cases
 * are singleton data objects with no payload.
 */
package com.cytario.wallet.presentation.withdraw.cash

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.bankcard.domain.entity.BankIban

sealed interface WithdrawCashScreenUiActions : UiAction {
    data object ToggleWithdrawAll : WithdrawCashScreenUiActions
    data object NavigateToAuthorizationScreen : WithdrawCashScreenUiActions
    data object RequestWithdraw : WithdrawCashScreenUiActions
    data object ChooseBankCard : WithdrawCashScreenUiActions
    data class SetSelectedBankIban(val iban: BankIban) : WithdrawCashScreenUiActions
    data object SetAuthType :
        WithdrawCashScreenUiActions

    data object HideAuthDialog :
        WithdrawCashScreenUiActions

    /**
     * The password is nullable, so this action can also be sent without one.
     */
    data class ProcessWithdraw(val password: String?) : WithdrawCashScreenUiActions
    data class UpdatePrice(val price: String) : WithdrawCashScreenUiActions
    data object GetDetails :
        WithdrawCashScreenUiActions
}
