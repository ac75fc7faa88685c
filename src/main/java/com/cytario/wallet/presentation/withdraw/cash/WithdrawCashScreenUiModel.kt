/*
 * Holds the whole state of the withdraw-cash screen as one immutable value that implements
 * UiModel. Since every property is a val, a change means building a new instance, for example with
 * the data class's copy.
 */
package com.cytario.wallet.presentation.withdraw.cash

import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus
import com.cytario.services.sso.bankcard.domain.entity.BankIban

/**
 * Amounts (irtBalance, requestedPrice) are kept as Strings. The button, the main content and the
 * price field each have their own ViewState.
 */
data class WithdrawCashScreenUiModel(
    val authType: AuthType?,
    val showAuthDialog: Boolean,
    val irtBalance: String,
    val cashWithdrawalStatus: CashWithdrawalStatus?,
    val buttonViewState: ViewState,
    val mainViewState: ViewState,
    val isWithdrawAllChecked: Boolean,
    val priceFieldState: UiText?,
    val requestedPrice: String,
    val priceFieldPopupError: UiText?,
    val selectedIban: BankIban?,
    val cardInfoType: InfoType?,
    val priceTextFieldState: ViewState,
) : UiModel
