/*
 * Decodes the margin bonus part of a socket message and wraps the mapped bonus in the domain
 * ProSocketMarginBonusData.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.ActiveCandidateBonusJson
import com.cytario.services.pro.assets.domain.entity.margin.ProSocketMarginBonusData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProSocketMarginBonusDataJson(
    @SerialName("margin_bonus")
    val marginBonus: ActiveCandidateBonusJson?
) : BaseJson<ProSocketMarginBonusData> {
    /**
     * A null margin_bonus value yields a ProSocketMarginBonusData holding null instead of failing.
     */
    override fun toDomainModel(): ProSocketMarginBonusData = ProSocketMarginBonusData(
        marginBonus?.toDomainModel()
    )
}
