/*
 * Carries a profit calculation response decoded with kotlinx.serialization and maps it to the
 * ProfitCalc domain entity.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.ProfitCalc
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfitCalcJson(
    val profits: List<ProfitJson>?,
    val message: String?,
    @SerialName("has_paginate") val hasPaginate: Boolean?,
) : BaseJson<ProfitCalc> {
    override fun toDomainModel() = ProfitCalc(
        message = message ?: "",
        profits = profits?.map { it.toDomainModel() } ?: emptyList(),
        hasPaginate = hasPaginate ?: false,
    )
}
