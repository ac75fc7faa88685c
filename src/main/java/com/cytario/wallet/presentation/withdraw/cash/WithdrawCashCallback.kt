/*
 * Turns one untyped argument into a step of the cash-withdraw flow. The type expected for the
 * argument depends on kind. A wrong argument or target type throws a ClassCastException at the
 * cast.
 */
package com.cytario.wallet.presentation.withdraw.cash

import androidx.compose.runtime.MutableState
import com.cytario.services.sso.bankcard.domain.entity.BankIban

// kind selects the callback: 0-3 forward actions to the view model, any other kind writes to a MutableState
class WithdrawCashCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> (target as WithdrawCashScreenViewModel).sendAction(WithdrawCashScreenUiActions.SetSelectedBankIban(p1 as BankIban))
			// Kinds 1 and 2 act only on true, and false is ignored. Kind 2 withdraws with a null
			// password, while kind 3 passes the given string as the password.
			1 -> if (p1 as Boolean) (target as WithdrawCashScreenViewModel).sendAction(WithdrawCashScreenUiActions.ChooseBankCard)
			2 -> if (p1 as Boolean) (target as WithdrawCashScreenViewModel).sendAction(WithdrawCashScreenUiActions.ProcessWithdraw(null))
			3 -> (target as WithdrawCashScreenViewModel).sendAction(WithdrawCashScreenUiActions.ProcessWithdraw(p1 as String))
			else -> (target as MutableState<Boolean>).value = p1 as Boolean
		}
	}
}
