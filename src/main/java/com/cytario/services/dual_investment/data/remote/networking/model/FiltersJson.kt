/*
 * Converts a serialized payload of status and type maps into a Filters domain model.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.Filters
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.serialization.Serializable

@Serializable
data class FiltersJson(
    val statuses: Map<String,String>,
    val types: Map<String,String>
) : BaseJson<Filters> {
    /**
     * Both maps are non-null without defaults, so deserialization fails if either is absent; each
     * is turned into an immutable map here.
     */
    override fun toDomainModel(): BaseDomainModel {
        return Filters(
            statuses = statuses.toImmutableMap(),
            types = types.toImmutableMap()
        )
    }
}
