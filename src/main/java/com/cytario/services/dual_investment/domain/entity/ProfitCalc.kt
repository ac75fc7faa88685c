/*
 * Serializable domain model that carries a list of Profit entries, a message string and a
 * pagination flag.
 */
package com.cytario.services.dual_investment.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ProfitCalc(
    val profits: List<Profit>,
    val message: String,
    val hasPaginate: Boolean
) : BaseDomainModel
