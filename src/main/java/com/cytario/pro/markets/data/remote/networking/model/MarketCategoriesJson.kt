package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketCategories
import kotlinx.serialization.Serializable

@Serializable
data class MarketCategoriesJson(
    val results: List<MarketCategoryJson>?
) : BaseJson<MarketCategories> {
    override fun toDomainModel(): MarketCategories {
        // A null results list becomes an empty list, so MarketCategories never holds null.
        return MarketCategories(
            list = results?.map { it.toDomainModel() }.orEmpty()
        )
    }
}
