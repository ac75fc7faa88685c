package com.cytario.core.domain.model

/** What a deposit, withdrawal or transfer did, as its result screen shows it; "-" where unknown. */
data class TransactionResult(
    val type: TransactionType? = null,
    val network: String? = null,
    val coinImage: String? = null,
    val amount: String? = null,
    val fromAddress: String? = null,
    val toAddress: String? = null,
)

/** The kind of a finished transaction. */
sealed interface TransactionType {
    data class Crypto(val isDeposit: Boolean) : TransactionType

    data class InternalTransfer(
        val receiver: String,
        val value: String,
        val date: String,
        val twoFaCode: String?,
    ) : TransactionType
}
