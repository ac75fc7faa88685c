/*
 * Pairs a string-to-string map named types with a list of contracts in one serializable domain
 * model.
 */
package com.cytario.services.dual_investment.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoded input must supply both.
 */
@Serializable
data class ContractDetails(
    val types: ImmutableMap<String, String>,
    val contracts: ImmutableList<Contract>
) : BaseDomainModel
