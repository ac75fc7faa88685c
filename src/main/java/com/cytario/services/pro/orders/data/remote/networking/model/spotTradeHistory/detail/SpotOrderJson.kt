package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.detail

import com.cytario.core.domain.spot.SpotType
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SideJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotCoinJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.StatusJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.TypeJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrder
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.orFallback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire model for one spot order's detail. Every field is nullable so that a JSON null decodes
 * without failing, and the mapping below decides what each missing value becomes.
 */
@Serializable
data class SpotOrderJson(
    @SerialName("activation_price_condition")
    val activationPriceCondition: String?,
    @SerialName("base_coin")
    val baseCoin: SpotCoinJson?,
    @SerialName("condition")
    val condition: String?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("delta")
    val delta: String?,
    @SerialName("fill_price")
    val fillPrice: String?,
    @SerialName("filled_percent")
    val filledPercent: String?,
    @SerialName("filled_value")
    val filledValue: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("market")
    val market: String?,
    @SerialName("price")
    val price: String?,
    @SerialName("quote_coin")
    val quoteCoin: SpotCoinJson?,
    @SerialName("side")
    val side: SideJson?,
    @SerialName("status")
    val status: StatusJson?,
    @SerialName("total")
    val total: String?,
    @SerialName("total_coin_symbol")
    val totalCoinSymbol: String?,
    @SerialName("trailing_price_condition")
    val trailingPriceCondition: String?,
    @SerialName("triggered_category_type")
    val triggeredCategoryType: String?,
    @SerialName("type")
    val type: TypeJson?,
    @SerialName("updated_at")
    val updatedAt: Long?,
    @SerialName("value")
    val value: String?,
    @SerialName("value_coin_symbol")
    val valueCoinSymbol: String?,
) : BaseJson<SpotOrder> {

    override fun toDomainModel(): SpotOrder {
        // The type is converted once and shadows the property, so the price branch and the type
        // field always see the same value. A null type is neither Market nor StopMarket, so it
        // takes the orFallback branch for price.
        val type = type?.toDomainModel()
        // Text fields fall back to "-" through one of two helpers, while nested objects (coins,
        // side, status) stay null. Price is the one field whose helper depends on the order type:
        // Market and StopMarket use orPlaceholder, all other types use orFallback. The
        // nullable timestamps are passed to DateUtil.formatDateTime as they are.
        return SpotOrder(
            activationPriceCondition = activationPriceCondition.orPlaceholder("-"),
            baseCoin = baseCoin?.toDomainModel(),
            condition = condition.orPlaceholder("-"),
            createdAt = DateUtil.formatDateTime(createdAt),
            delta = delta.orPlaceholder("-"),
            fillPrice = fillPrice.orFallback("-"),
            filledPercent = filledPercent.orFallback("-"),
            filledValue = filledValue.orFallback("-"),
            id = id.orPlaceholder("-"),
            market = market.orPlaceholder("-"),
            price = if (type is SpotType.Market || type is SpotType.StopMarket) price.orPlaceholder("-") else price.orFallback("-"),
            quoteCoin = quoteCoin?.toDomainModel(),
            side = side?.toDomainModel(),
            status = status?.toDomainModel(),
            total = total.orFallback("-"),
            totalCoinSymbol = totalCoinSymbol.orPlaceholder("-"),
            trailingPriceCondition = trailingPriceCondition.orPlaceholder("-"),
            triggeredCategoryType = triggeredCategoryType.orPlaceholder("-"),
            type = type,
            updatedAt = DateUtil.formatDateTime(updatedAt),
            value = value.orFallback("-"),
            valueCoinSymbol = valueCoinSymbol.orPlaceholder("-"),
        )
    }
}
