/*
 * Maps a serialized object with one optional rules string onto a RulesUrl domain model.
 */
package com.cytario.services.lite.content.data.remote.networking.model.terms

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.content.domain.entity.terms.RulesUrl
import kotlinx.serialization.Serializable

@Serializable
data class RulesUrlJson(
    val rules: String?
) : BaseJson<RulesUrl> {
    /**
     * A null rules value reaches RulesUrl unchanged.
     */
    override fun toDomainModel(): BaseDomainModel = RulesUrl(
        rules
    )

}
