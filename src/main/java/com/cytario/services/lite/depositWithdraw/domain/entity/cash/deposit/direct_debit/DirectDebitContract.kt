/*
 * Holds one direct debit contract as a serializable domain model: its status flags, transaction
 * limits, bank and date fields. Every field is nullable, and the amounts, counts and dates are
 * stored as strings, so callers must null-check and parse them.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here, so the nested status and bank types must
 * also be serializable.
 */
@Serializable
data class DirectDebitContract(
    val id: String?,
    val isActive: Boolean?,
    val status: DirectDebitContractStatus?,
    val maxDailyTransactionsCount: String?,
    val maxTransactionAmount: String?,
    val maxDailyTransactionsAmount: String?,
    val remainingTodayTransactionsAmount: String?,
    val isCancelable: Boolean?,
    val isRetryable: Boolean?,
    val isRenewable: Boolean?,
    val isLimited: Boolean?,
    val bank: DirectDebitContractBank?,
    val limitationEndAt: String?,
    val startAt: String?,
    val expireAt: String?
) : BaseDomainModel
