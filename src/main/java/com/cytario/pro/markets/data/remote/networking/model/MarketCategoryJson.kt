package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MarketCategoryJson constructor(

    @SerialName("fa_name") public val faName: String?,
    public val name: String?,
    public val slug: String?

) : BaseJson<MarketCategory> {

    /**
     * The domain name is taken from slug, while the JSON name becomes englishName; all three stay
     * nullable and pass through unchanged.
     */
    override fun toDomainModel(): MarketCategory {
        return MarketCategory(
            name = slug,
            persianName = faName,
            englishName = name
        )
    }

}
