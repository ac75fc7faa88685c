/*
 * Decodes contract terms, a String-to-String types map and a list of ContractJson, into the domain
 * ContractDetails.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.ContractDetails
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.serialization.Serializable

/**
 * Neither property is nullable or has a default, so both keys are required.
 */
@Serializable
data class ContractDetailsJson(
    val types: Map<String, String>,
    val contracts: List<ContractJson>
) : BaseJson<ContractDetails> {
    override fun toDomainModel() = ContractDetails(
        types = types.toImmutableMap(),
        contracts = contracts.map { it.toDomainModel() }.toImmutableList()
    )
}
