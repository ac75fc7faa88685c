package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.detail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.RoleJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SideJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotCoinJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.Trade
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a payload that sends null for any key still decodes into this
 * object.
 */
@Serializable
data class SpotTradeJson (

    @SerialName("base_coin")
    val baseCoin: SpotCoinJson?,
    @SerialName("commission")
    val commission: String?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("market")
    val market: String?,
    @SerialName("price")
    val price: String?,
    @SerialName("quote_coin")
    val quoteCoin: SpotCoinJson?,
    @SerialName("role")
    val role: RoleJson?,
    @SerialName("side")
    val side: SideJson?,
    @SerialName("total")
    val total: String?,
    @SerialName("updated_at")
    val updatedAt: Long?,
    @SerialName("value")
    val value: String?

) : BaseJson<Trade> {

    /**
     * The nested objects are converted through safe calls, so a null role becomes a null
     * Trade.role instead of throwing. Commission and market go through orPlaceholder, while price,
     * total and value go through orDefault, all with "-". Both timestamps are passed to
     * DateUtil.formatDateTime even when they are null.
     */
    override fun toDomainModel(): Trade = Trade(
        baseCoin = baseCoin?.toDomainModel(),
        commission = commission.orPlaceholder("-"),
        createdAt = DateUtil.formatDateTime(createdAt),
        market = market.orPlaceholder("-"),
        price = price.orDefault("-"),
        quoteCoin = quoteCoin?.toDomainModel(),
        role = role?.toDomainModel(),
        side = side?.toDomainModel(),
        total = total.orDefault("-"),
        updatedAt = DateUtil.formatDateTime(updatedAt),
        value = value.orDefault("-")
    )
}
