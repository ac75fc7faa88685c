/*
 * Carries total and active investment counts with a message and hasPaginate flag, as a
 * kotlinx-serializable BaseDomainModel.
 */
package com.cytario.services.dual_investment.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentCount(
    val investmentsCount: Int,
    val activeInvestmentsCount: Int,
    val message: String,
    val hasPaginate: Boolean
) : BaseDomainModel
