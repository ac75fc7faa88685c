/*
 * Holds one composable lambda that is built once, when the object initialises, so every caller
 * shares the same instance. It is created with a fixed key, tracked set to false, and an
 * AllMessagesContentLambda constructed with 9 as its body.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesContentLambda

object `ComposableSingletons$DepositCardToCardScreenKt` {
    val screenLambda: ComposableLambda =
        composableLambdaInstance(
            key = 631079137,
            tracked = false,
            block = AllMessagesContentLambda(9)
        )
}
