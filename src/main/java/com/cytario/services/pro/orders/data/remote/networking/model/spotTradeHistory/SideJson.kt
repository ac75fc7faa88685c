/*
 * Serializable side record that converts its index string into a SpotSide; name does not affect
 * the result.
 */
package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import com.cytario.core.domain.spot.SpotSide
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

@Serializable
data class SideJson(
    val index: String?,
    val name: String?,
) : BaseJson<SpotSide> {
    override fun toDomainModel(): SpotSide {
        // "1" maps to Buy and "0" to Sell; any other index, null included, becomes Unknown.
        return when (index) {
            "1" -> SpotSide.Buy
            "0" -> SpotSide.Sell
            else -> SpotSide.Unknown
        }
    }
}
