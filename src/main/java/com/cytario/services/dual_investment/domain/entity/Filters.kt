package com.cytario.services.dual_investment.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.serialization.Serializable

/** The history filter's choices: investment statuses and types, by id and label (FiltersJson). */
@Serializable
data class Filters(
    val statuses: ImmutableMap<String, String>,
    val types: ImmutableMap<String, String>,
) : BaseDomainModel
