/*
 * Closed set of three wallet kinds, so a when over it needs no else branch.
 */
package com.cytario.wallet_history.core.transactionDetailSheet

sealed interface WalletHistoryTransactionType
{
    data object Main : WalletHistoryTransactionType
    data object Bot : WalletHistoryTransactionType
    data object Investment : WalletHistoryTransactionType
}
