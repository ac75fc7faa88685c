package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.Investment
import com.cytario.services.dual_investment.domain.entity.InvestmentResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentResponseJson(
    val investment: InvestmentJson?,
    val message: String?,
    @SerialName("has_paginate")
    val hasPaginate: Boolean?
) : BaseJson<InvestmentResponse> {
    /**
     * A null investment becomes a placeholder with id 0, empty strings and null optional fields;
     * message defaults to empty and hasPaginate to false.
     */
    override fun toDomainModel(): BaseDomainModel = InvestmentResponse(
        investment?.toDomainModel() ?: Investment(0, "", "", null, null, null, "", 0, null, null, "", ""),
        message ?: "",
        hasPaginate ?: false
    )
}
