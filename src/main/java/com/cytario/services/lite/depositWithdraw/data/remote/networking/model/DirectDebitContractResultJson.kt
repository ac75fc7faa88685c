/*
 * Decodes the server's answer to a direct debit contract request and maps it to
 * DirectDebitContractResult. Its status is built from the two status fields the same way
 * DirectDebitContractJson builds it.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so an answer that leaves out any key still decodes.
 */
@Serializable
data class DirectDebitContractResultJson(
    val id: String? = null,
    @SerialName("bank_name") val bankName: String? = null,
    @SerialName("contract_period") val contractPeriod: String? = null,
    val status: String? = null,
    @SerialName("status_code") val statusCode: String? = null,
    @SerialName("redirect_url") val redirectUrl: String? = null,
) : BaseJson<DirectDebitContractResult> {
    /**
     * Only status is derived, through fromCode(statusCode, status). The other fields, redirectUrl
     * included, pass through unchanged.
     */
    override fun toDomainModel(): DirectDebitContractResult = DirectDebitContractResult(
        id = id,
        bankName = bankName,
        contractPeriod = contractPeriod,
        status = DirectDebitContractStatus.fromCode(statusCode, status),
        redirectUrl = redirectUrl,
    )
}
