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
     * All three stay nullable and pass through unchanged.
     */
    override fun toDomainModel(): MarketCategory {
        return MarketCategory(
            faName = faName,
            name = name,
            slug = slug
        )
    }

}
