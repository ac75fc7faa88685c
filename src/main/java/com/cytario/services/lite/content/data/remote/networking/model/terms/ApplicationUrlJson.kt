/*
 * Converts a serialized wrapper with an optional application entry into a RulesUrl domain model
 * holding that entry's rules string.
 */
package com.cytario.services.lite.content.data.remote.networking.model.terms

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.content.domain.entity.terms.RulesUrl
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationUrlJson(
    val application: RulesUrlJson?
) : BaseJson<RulesUrl> {
    /**
     * A null application yields null rules.
     */
    override fun toDomainModel(): BaseDomainModel =
        RulesUrl(application?.rules)
}
