package com.cytario.services.pro.trade.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.services.pro.trade.domain.entity.SpotTradeOrder
import com.cytario.services.pro.trade.domain.entity.SpotTradeStatus
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response wrapper for a single spot order; message and order are both nullable, so a body
 * carrying only a message still deserializes and maps to a domain order.
 */
@Serializable
data class SpotTradeOrderJsonHolder(
    @SerialName("message")
    val message: String?,
    @SerialName("order")
    val order: SpotTradeOrderJson?
) : BaseJson<SpotTradeOrder> {
    /**
     * Maps a possibly absent order: a null order still yields a SpotTradeOrder, with numeric text
     * fields falling back to "-" and the rest left null. Status and category are computed from the
     * raw nullable values, so their handling of null is up to fromCode and fromValue.
     */
    override fun toDomainModel() = SpotTradeOrder(
        amount = order?.amount.orDefault("-"),
        availableAmount = order?.availableAmount.orDefault("-"),
        baseCoin = order?.baseCoin?.toDomainModel(),
        categoryType = SpotTradeCategoryType.fromValue(order?.categoryType),
        categoryTypeText = order?.categoryTypeText,
        createdAt = order?.createdAt,
        createdAtJalali = order?.createdAtJalali,
        conditions = order?.conditions,
        donePercent = order?.donePercent,
        doneValue = order?.doneValue.orDefault("-"),
        meanValue = order?.meanValue.orDefault("-"),
        commission = order?.commission.orDefault("-"),
        commissionCoinSymbol = order?.commissionCoinSymbol,
        eachPrice = order?.eachPrice.orDefault("-"),
        id = order?.id,
        quoteCoin = order?.quoteCoin?.toDomainModel(),
        // status is derived from the raw status code and the raw (non-defaulted) done value
        status = SpotTradeStatus.fromCode(order?.statusCode, order?.doneValue),
        statusText = order?.statusText,
        statusCode = order?.statusCode,
        stopPrice = order?.stopPrice.orDefault("-"),
        triggerPrice = order?.triggerPrice.orDefault("-"),
        type = order?.type,
        marketId = order?.marketId,
        total = order?.total.orDefault("-"),
        totalCoinSymbol = order?.totalCoinSymbol,
        triggeredCategoryType = order?.triggeredCategoryType,
        trailingPriceCondition = order?.trailingPriceCondition,
        activationPriceCondition = order?.activationPriceCondition
    )
}
