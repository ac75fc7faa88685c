package com.cytario.services.pro.assets.data.remote.networking.model.assetDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.ActiveCandidateBonusResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveCandidateBonusResponseJson(
    @SerialName("message")
    val message: String?,
    @SerialName("active_candidate_bonus")
    val activeCandidateBonus: ActiveCandidateBonusJson?
) : BaseJson<ActiveCandidateBonusResponse> {
    /**
     * The bonus is stored as marginBonus in the domain model, and a null bonus stays null rather
     * than being converted.
     */
    override fun toDomainModel() = ActiveCandidateBonusResponse(
        message = message,
        marginBonus = activeCandidateBonus?.toDomainModel(),
    )
}
