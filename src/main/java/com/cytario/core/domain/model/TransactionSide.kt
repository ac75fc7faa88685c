package com.cytario.core.domain.model

import kotlinx.serialization.Serializable

/** Which way a coin moves in a wallet transaction. */
@Serializable
sealed interface TransactionSide {
    @Serializable
    data object Deposit : TransactionSide

    @Serializable
    data object Withdraw : TransactionSide
}
