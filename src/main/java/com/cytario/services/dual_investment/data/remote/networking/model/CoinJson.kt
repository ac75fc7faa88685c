/*
 * Decodes a coin record with kotlinx.serialization and converts it to the domain Coin. The
 * snake_case keys fa_name, max_apr and min_apr map to camelCase properties through SerialName.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * name, faName, maxApr and minApr default to null, so the JSON may omit them. id, symbol and icon
 * have no default, so with default Json settings their keys must be present.
 */
@Serializable
data class CoinJson(
    val id: Int?,
    val symbol: String?,
    val icon: String?,
    val name: String? = null,
    @SerialName("fa_name")
    val faName: String? = null,
    @SerialName("max_apr")
    val maxApr: String? = null,
    @SerialName("min_apr")
    val minApr: String? = null,
) : BaseJson<Coin> {
    /**
     * Each string field uses the same "-" argument to orPlaceholder; only id goes through
     * unboxOrZero.
     */
    override fun toDomainModel() = Coin(
        id = id.unboxOrZero(),
        name = name.orPlaceholder("-"),
        faName = faName.orPlaceholder("-"),
        symbol = symbol.orPlaceholder("-"),
        icon = icon.orPlaceholder("-"),
        maxApr = maxApr.orPlaceholder("-"),
        minApr = minApr.orPlaceholder("-")
    )

}
