/*
 * Holds the whole visible state of the PayID deposit screen as one immutable value. The view model
 * never edits it in place; after each action or load step it stores a copy with only the changed
 * fields replaced.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.pay_id.PayIdDepositBankInfo
import com.cytario.services.sso.bankcard.domain.entity.BankIban

data class DepositPayIdScreenUiModel(
    val depositStatus: CashDepositStatus?,
    val irtBalance: String,
    val selectedIban: BankIban?,
    val showWarning: Boolean,
    val isFirstTime: Boolean,
    val bankInfo: PayIdDepositBankInfo?,
    val showBankInfoSection: Boolean,
    val showNoteSection: Boolean,
    val showCardList: Boolean = false,
    val bankInfoSectionViewState: ViewState
) : UiModel {
    /**
     * This is the starting state, also used as a fallback when no model is held. The warning is
     * shown, the first-time flag is set, both sections are hidden and the view state is Content.
     */
    constructor() : this(
        depositStatus = null,
        irtBalance = "",
        selectedIban = null,
        showWarning = true,
        isFirstTime = true,
        bankInfo = null,
        showBankInfoSection = false,
        showNoteSection = false,
        bankInfoSectionViewState = ViewState.Content
    )
}
