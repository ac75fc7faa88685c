package com.cytario.services.pro.assets.data.remote.networking.model.referral

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommission
import kotlinx.serialization.Serializable

@Serializable
data class ReferralCommissionJson(
    val results: List<ReferralCommissionResultJson>?,
) : BaseJson<ReferralCommission> {
    /**
     * A missing results list stays null in the domain model instead of becoming an empty list.
     */
    override fun toDomainModel() = ReferralCommission(
        results?.toDomainModelList()
    )
}
