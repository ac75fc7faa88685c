package com.cytario.wallet.presentation.deposit.crypto

import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesContentLambda

// Shared, untracked composable lambda instance used by the deposit crypto screen
val depositCryptoScreenLambda = composableLambdaInstance(1903766235, false, AllMessagesContentLambda(19))
