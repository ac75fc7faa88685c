package com.cytario.services.pro.assets.data.remote.networking.model.assetDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both "asset" and "active_candidate_bonus" may be absent or null in the payload without breaking
 * deserialization.
 */
@Serializable
data class AssetDetailsJson(
    @SerialName("asset")
    val asset: AssetJson?,
    @SerialName("message")
    val message: String?,
    @SerialName("active_candidate_bonus")
    val activeCandidateBonus: ActiveCandidateBonusJson?
): BaseJson<AssetDetails> {
    /**
     * Nested objects convert only when present, so missing parts stay null in AssetDetails.
     */
    override fun toDomainModel() = AssetDetails(
        asset = asset?.toDomainModel(),
        message = message,
        activeCandidateBonus = activeCandidateBonus?.toDomainModel(),
    )
}
