/*
 * Turns a serialized order type into the domain SpotType, chosen from index alone; name is never
 * read.
 */
package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import com.cytario.core.domain.spot.SpotType
import com.cytario.data.remote.BaseJson

import kotlinx.serialization.Serializable

@Serializable
data class TypeJson(
    val index: String?,
    val name: String?
) : BaseJson<SpotType> {

    /**
     * Only the exact strings "0" to "5" match; null or anything else, such as " 1", gives
     * SpotType.Unknown.
     */
    override fun toDomainModel(): SpotType =
        when(index){
            "0" -> SpotType.Limit
            "1" -> SpotType.Market
            "2" -> SpotType.StopLimit
            "3" -> SpotType.OCO
            "4" -> SpotType.StopMarket
            "5" -> SpotType.TrailingStop
            else -> SpotType.Unknown
        }

}
