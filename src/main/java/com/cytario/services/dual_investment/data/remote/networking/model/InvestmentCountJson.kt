/*
 * Converts a serialized investment-count response, with snake_case JSON keys, into an
 * InvestmentCount domain model.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.InvestmentCount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentCountJson(
    @SerialName("investments_count")
    val investmentsCount: Int?,
    @SerialName("active_investments_count")
    val activeInvestmentsCount: Int?,
    val message: String?,
    @SerialName("has_paginate")
    val hasPaginate: Boolean?
) : BaseJson<InvestmentCount> {
    /**
     * Every payload field is nullable, so each falls back: counts to 0, message to empty,
     * has_paginate to false; a body with only investments_count 5 yields counts 5 and 0, an empty
     * message and false.
     */
    override fun toDomainModel(): BaseDomainModel {
        return InvestmentCount(
            hasPaginate = hasPaginate ?: false,
            message = message ?: "",
            investmentsCount = investmentsCount ?: 0,
            activeInvestmentsCount = activeInvestmentsCount ?: 0
        )
    }
}
