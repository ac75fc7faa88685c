/*
 * Wraps one Investment with a message and hasPaginate flag; Investment must itself be
 * serializable.
 */
package com.cytario.services.dual_investment.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentResponse(
    val investment: Investment,
    val message: String,
    val hasPaginate: Boolean
) : BaseDomainModel
