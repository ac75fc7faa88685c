package com.cytario.wallet.presentation.deposit.cash

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType

/**
 * Actions of the Toman deposit: the deposit status and Toman balance loaded, a method's tab chosen
 * (the route's method once, then the user's), and the card list shown after a card was added.
 */
internal sealed interface DepositCashScreenUiActions : UiAction {
    data object Load : DepositCashScreenUiActions
    data class DepositTypeSelected(val cashDepositType: CashDepositType) : DepositCashScreenUiActions
    data class SetDepositTab(val cashDepositType: CashDepositType) : DepositCashScreenUiActions
    data object ShowCardDone : DepositCashScreenUiActions
    data object CheckForShowCardList : DepositCashScreenUiActions
}
