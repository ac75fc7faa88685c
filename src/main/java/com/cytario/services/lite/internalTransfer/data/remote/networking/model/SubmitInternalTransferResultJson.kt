/*
 * Carries the server's reply to a submitted internal transfer, with value, date and receiver as
 * nullable strings, and copies them into SubmitInternalTransferResult.
 */
package com.cytario.services.lite.internalTransfer.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferResult
import kotlinx.serialization.Serializable

@Serializable
data class SubmitInternalTransferResultJson(
    val value: String?,
    val date: String?,
    val receiver: String?,
) : BaseJson<SubmitInternalTransferResult>{
    /**
     * No parsing happens here, so date and value reach the domain model as the raw response
     * strings.
     */
    override fun toDomainModel(): SubmitInternalTransferResult {
        return SubmitInternalTransferResult(
            value = value,
            date = date,
            receiver = receiver
        )
    }

}
