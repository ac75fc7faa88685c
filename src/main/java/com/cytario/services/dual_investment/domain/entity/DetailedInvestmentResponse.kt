package com.cytario.services.dual_investment.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** One investment's details with the server's message (DetailedInvestmentResponseJson). */
@Serializable
data class DetailedInvestmentResponse(
    val investment: DetailedInvestment,
    val message: String,
    val hasPaginate: Boolean,
) : BaseDomainModel
