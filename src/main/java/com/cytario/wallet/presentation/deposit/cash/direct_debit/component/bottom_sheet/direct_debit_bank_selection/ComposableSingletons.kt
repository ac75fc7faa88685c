/*
 * Keeps one composable lambda, built from AllMessagesContentLambda(11), in an object so every user
 * shares the same instance.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesContentLambda

object ComposableSingletons {
    /**
     * Created once, on first access of the object, and reused from then on.
     */
    val content: ComposableLambda = composableLambdaInstance(
        105720720,
        false,
        AllMessagesContentLambda(11),
    )
}
