package com.cytario.wallet_history.core.transactionDetailSheet

import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashComposableLambda

/**
 * Composable lambda instance for the sheet content, created untracked.
 */
internal val contentLambda = composableLambdaInstance(
    183572494
    , /* tracked = */ false
    , WithdrawCashComposableLambda(5)
)
