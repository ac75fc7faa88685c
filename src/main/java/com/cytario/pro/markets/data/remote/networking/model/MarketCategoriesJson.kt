/*
 * Wraps the serialized list of market categories and converts it into a MarketCategories domain
 * object.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketCategories
import com.cytario.pro.markets.domain.entity.MarketCategory
import kotlinx.serialization.Serializable

@Serializable
data class MarketCategoriesJson(
    val results: List<MarketCategoryJson>?
) : BaseJson<MarketCategories> {
    override fun toDomainModel(): MarketCategories {
        return MarketCategories(
            list = results?.map { json -> json.toDomainModel() }.orEmpty()
        )
    }
}
