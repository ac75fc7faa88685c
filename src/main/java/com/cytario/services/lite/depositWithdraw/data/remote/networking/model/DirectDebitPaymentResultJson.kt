/*
 * Decodes a direct-debit payment result, maps its numeric status code onto the
 * DirectDebitPaymentResultStatus enum and passes the other fields through as strings.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResultStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitPaymentResultJson(

    val uuid: String?,
    val status: String?, // enum: 1 (_inProgress_), 2 (_fail_), 3 (_failInsufficient_), 4 (_success_), 5 (_reversed_)
    val amount: String?,
    val description: String?,
    @SerialName("warning_note") val warningNote: String?,

    ) : BaseJson<DirectDebitPaymentResult> {
    /**
     * Status is never null in the domain model, because a null code also ends up as Unknown
     * through the elvis fallback.
     */
    override fun toDomainModel() = DirectDebitPaymentResult(
        uuid = uuid,
        status = status?.let {
            // Codes are matched as exact strings, so "4" gives Success, but "04", " 4" or any code
            // outside 1 to 5 gives Unknown.
            when (it) {
                "1" -> DirectDebitPaymentResultStatus.InProgress
                "2" -> DirectDebitPaymentResultStatus.Fail
                "3" -> DirectDebitPaymentResultStatus.FailInsufficient
                "4" -> DirectDebitPaymentResultStatus.Success
                "5" -> DirectDebitPaymentResultStatus.Reversed
                else -> DirectDebitPaymentResultStatus.Unknown
            }
        } ?: DirectDebitPaymentResultStatus.Unknown,
        amount = amount,
        description = description,
        warningNote = warningNote,
    )
}
