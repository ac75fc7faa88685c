/*
 * Decodes a coin category from JSON and copies its id, title and slug straight into a CoinCategory
 * domain model.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.CoinCategory
import kotlinx.serialization.Serializable

@Serializable
data class CoinCategoryJson(
    val id: String?,
    val title: String?,
    val slug: String?
) : BaseJson<CoinCategory> {
    override fun toDomainModel(): BaseDomainModel {
        return CoinCategory(id, title, slug)
    }
}
