/*
 * Lists the inputs the PayID cash-deposit view model handles: values pushed in from outside, user
 * taps, and load requests the view model also sends to itself. Each case is matched in its
 * handleAction, which turns it into a model copy, a navigation or a data load.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.sso.bankcard.domain.entity.BankIban

sealed interface DepositPayIdScreenUiActions: UiAction {
    /**
     * A null status is stored as is, and the important-notes sheet then gets no notes.
     */
    data class SetDepositStatus(val depositStatus: CashDepositStatus?) : DepositPayIdScreenUiActions
    data class SetIrtAssetDetail(val assetDetail: AssetDetails?) : DepositPayIdScreenUiActions
    data object HideWarningMessage : DepositPayIdScreenUiActions
    data object ShowImportantNotes : DepositPayIdScreenUiActions
    data object ShowIbanList : DepositPayIdScreenUiActions
    data class SetSelectedIban(val iban: BankIban) : DepositPayIdScreenUiActions
    data object GetDepositInfo : DepositPayIdScreenUiActions
    data object GetDefaultBankAccount : DepositPayIdScreenUiActions
    data class CopyText(val text: String) : DepositPayIdScreenUiActions
}
