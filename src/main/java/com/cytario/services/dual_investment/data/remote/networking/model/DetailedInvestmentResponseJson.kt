/*
 * Converts a serialized detailed-investment response into a DetailedInvestmentResponse domain
 * model, so callers never receive nulls for its top-level fields.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.services.dual_investment.domain.entity.DetailedInvestmentResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailedInvestmentResponseJson(
    val investment: DetailedInvestmentJson?,
    val message: String?,
    @SerialName("has_paginate")
    val hasPaginate: Boolean?
) : BaseJson<DetailedInvestmentResponse> {
    /**
     * Each nullable field gets a fallback: an absent investment becomes a placeholder
     * DetailedInvestment built from fixed default arguments, a missing message becomes empty, and
     * a missing has_paginate flag becomes false.
     */
    override fun toDomainModel(): BaseDomainModel {
        return DetailedInvestmentResponse(
            investment = investment?.toDomainModel() ?: DetailedInvestment(
                0, 0, "", "", "", null, "", null, null, 0, "", null, null, null, null, null,
                null, null, null, null
            ),
            message = message ?: "",
            hasPaginate = hasPaginate ?: false
        )
    }
}
