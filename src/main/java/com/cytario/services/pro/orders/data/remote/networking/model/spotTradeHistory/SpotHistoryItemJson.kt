package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotType
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotHistoryItemJson(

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
    val valueCoinSymbol: String?

) : BaseJson<SpotOpenOrderItem> {
    /**
     * Reads only this object's fields and returns a new item, so it can be called any number of
     * times.
     */
    override fun toDomainModel(): SpotOpenOrderItem {


        // These locals shadow the JSON properties, so every later use of side and type in this
        // method sees the domain value or null. A null side or type matches none of the is checks
        // below, so those fields take their plain fallback.
        val side = side?.toDomainModel()
        val type = type?.toDomainModel()

        return SpotOpenOrderItem(
            activationPriceCondition = activationPriceCondition.orPlaceholder("-"),
            baseCoin = baseCoin?.toDomainModel(),
            condition = condition.orPlaceholder("-"),
            createdAt = DateUtil.formatDateTime(createdAt),
            delta = delta.orPlaceholder("-"),
            fillPrice = fillPrice.orDefault("-"),
            filledPercent = filledPercent.orDefault("-"),
            filledValue = filledValue.orDefault("-"),
            id = id.orPlaceholder("-"),
            market = market.orPlaceholder("-"),
            price = if (type is SpotType.Market || type is SpotType.StopMarket) {
                // Market and StopMarket types go through orPlaceholder here, while every other
                // type, including a null type, goes through orDefault.
                price.orPlaceholder("-")
            } else {
                price.orDefault("-")
            },
            quoteCoin = quoteCoin?.toDomainModel(),
            side = side,
            status = status?.toDomainModel(),
            total = if (side is SpotSide.Sell && (type is SpotType.Market || type is SpotType.StopMarket)) {
                "___"
            } else {
                // This branch covers any case that is not a sell with a market or stop-market
                // type, including a null side or type.
                total.orDefault("-")
            },
            totalCoinSymbol = totalCoinSymbol.orPlaceholder("-"),
            trailingPriceCondition = trailingPriceCondition.orPlaceholder("-"),
            triggeredCategoryType = triggeredCategoryType.orPlaceholder("-"),
            type = type,
            updatedAt = DateUtil.formatDateTime(updatedAt),
            value = if (side is SpotSide.Buy) {
                //       History case
                if (status?.index in arrayOf("0", "5", "6") || status?.index == "2") {
                    // The outer check passes only for status index "0", "2", "5" or "6". For
                    // example, a buy with index "5" and type Market yields "---", while the same
                    // buy with a Limit type keeps its value.
                    if (type is SpotType.Market || type is SpotType.StopMarket) {
                        "---"
                    } else {
                        // A buy with a matching status but a type other than Market or StopMarket
                        // keeps its own value.
                        value.orDefault("-")
                    }
                } else {
                    // A buy whose status is null, or whose index is outside that set, keeps its
                    // value with the "-" fallback.
                    value.orDefault("-")
                }

            } else {
                // A sell or a null side always takes the plain fallback, whatever the status or
                // type.
                value.orDefault("-")
            },
            valueCoinSymbol = valueCoinSymbol.orPlaceholder("-")
        )
    }
}
