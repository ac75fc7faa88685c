package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The amounts, counts and dates stay strings exactly as the server sends them. Nothing in this
 * class parses or checks them, so an empty or malformed value reaches the entity unchanged.
 */
@Serializable
data class DirectDebitContractJson(
    val id: String? = null,
    @SerialName("is_active") val isActive: Boolean? = null,
    val status: String? = null,
    @SerialName("status_code") val statusCode: String? = null,
    @SerialName("max_daily_transactions_count") val maxDailyTransactionsCount: String? = null,
    @SerialName("max_transaction_amount") val maxTransactionAmount: String? = null,
    @SerialName("max_daily_transactions_amount") val maxDailyTransactionsAmount: String? = null,
    @SerialName("remaining_today_transactions_amount") val remainingTodayTransactionsAmount: String? = null,
    @SerialName("is_cancelable") val isCancelable: Boolean? = null,
    @SerialName("is_retryable") val isRetryable: Boolean? = null,
    @SerialName("is_renewable") val isRenewable: Boolean? = null,
    @SerialName("is_limited") val isLimited: Boolean? = null,
    val bank: DirectDebitContractBankJson? = null,
    @SerialName("limitation_end_at") val limitationEndAt: String? = null,
    @SerialName("start_at") val startAt: String? = null,
    @SerialName("expire_at") val expireAt: String? = null,
) : BaseJson<DirectDebitContract> {
    /**
     * The entity's status comes from DirectDebitContractStatus.fromCode, given statusCode first
     * and the status text second. bank is converted only when the object was present; otherwise
     * the entity gets null.
     */
    override fun toDomainModel(): DirectDebitContract = DirectDebitContract(
        id = id,
        isActive = isActive,
        status = DirectDebitContractStatus.fromCode(statusCode, status),
        maxDailyTransactionsCount = maxDailyTransactionsCount,
        maxTransactionAmount = maxTransactionAmount,
        maxDailyTransactionsAmount = maxDailyTransactionsAmount,
        remainingTodayTransactionsAmount = remainingTodayTransactionsAmount,
        isCancelable = isCancelable,
        isRetryable = isRetryable,
        isRenewable = isRenewable,
        isLimited = isLimited,
        bank = bank?.toDomainModel(),
        limitationEndAt = limitationEndAt,
        startAt = startAt,
        expireAt = expireAt,
    )
}
