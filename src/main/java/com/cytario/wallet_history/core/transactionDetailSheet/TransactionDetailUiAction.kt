/*
 * Lists every event the transaction detail view model handles. Each case maps to one branch of
 * TransactionDetailViewModel.onAction, and GetTransactionDetail carries the id and wallet type
 * that pick the use case that loads the detail.
 */
package com.cytario.wallet_history.core.transactionDetailSheet

import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface TransactionDetailUiAction : UiAction {
    data object OnConfirmCancelWithdraw : TransactionDetailUiAction

    data object OnDismissCancelWithdrawDialog : TransactionDetailUiAction

    data object OnCloseClick : TransactionDetailUiAction

    data object OnCancelWithdraw : TransactionDetailUiAction

    data class OnCopyClick(
        val value: String,
    ) : TransactionDetailUiAction

    data object OnFollowUpTransactionStatus : TransactionDetailUiAction

    data class GetTransactionDetail(
        val id: String,
        val walletHistoryTransactionType: WalletHistoryTransactionType
    ) : TransactionDetailUiAction
}
