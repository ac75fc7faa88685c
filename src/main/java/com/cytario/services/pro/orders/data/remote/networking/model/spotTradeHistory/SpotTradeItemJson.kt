package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orFallback
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a payload missing any key still decodes and the gaps are filled when
 * mapping to the domain model.
 */
@Serializable
data class SpotTradeItemJson(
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
    val roleJson: RoleJson?,
    @SerialName("side")
    val side: SideJson?,
    @SerialName("total")
    val total: String?,
    @SerialName("updated_at")
    val updatedAt: Long?,
    @SerialName("value")
    val value: String?
) : BaseJson<SpotTradeItem> {
    /**
     * Text fields missing from the payload become "-" so the screen always has something to show;
     * coins, role and side stay null. roleText and sideText carry the enum constant names, not
     * server values.
     */
    override fun toDomainModel(): SpotTradeItem = SpotTradeItem(
        baseCoin = baseCoin?.toDomainModel(),
        commission = commission.orPlaceholder("-"),
        createdAt = DateUtil.formatDateTime(createdAt),
        market = market.orPlaceholder("-"),
        price = price.orFallback("-"),
        quoteCoin = quoteCoin?.toDomainModel(),
        role = roleJson?.toDomainModel(),
        roleText = roleJson?.name,
        sideText = side?.name,
        side = side?.toDomainModel(),
        total = total.orFallback("-"),
        updatedAt = DateUtil.formatDateTime(updatedAt),
        value = value.orFallback("-")
    )
}
