/*
 * Defines one top-level composable lambda that wraps an `AllMessagesContentLambda` built with the
 * argument 12, created once when the file is loaded.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesContentLambda

val contentLambda: ComposableLambda =
    composableLambdaInstance(-1303219062, false, AllMessagesContentLambda(12))
