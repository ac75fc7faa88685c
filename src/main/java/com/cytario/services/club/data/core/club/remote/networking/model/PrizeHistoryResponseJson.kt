package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.PrizeHistoryResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrizeHistoryResponseJson(
    @SerialName("message")
    val message: String?,

    @SerialName("prizes")
    val prizes: PrizesJson?
) : BaseJson<PrizeHistoryResponse> {
    override fun toDomainModel(): BaseDomainModel {
        // A missing prizes block stays null here, because the nested conversion runs only through
        // the safe call.
        return PrizeHistoryResponse(
            message = message,
            prizes = prizes?.toDomainModel()
        )
    }
}
