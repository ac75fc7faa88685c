/*
 * Decodes an index and name pair and maps it to a ReasonType domain object.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.investment.ReasonType
import kotlinx.serialization.Serializable

@Serializable
data class ReasonTypeJson(

    val index: Int? = null,

    val name: String? = null,

    ) : BaseJson<ReasonType> {

    /**
     * A missing index becomes 0 and a missing name becomes an empty string, so {} maps to
     * ReasonType(0, "").
     */
    override fun toDomainModel(): BaseDomainModel {
        return ReasonType(index = index ?: 0, name = name ?: "")
    }
}
