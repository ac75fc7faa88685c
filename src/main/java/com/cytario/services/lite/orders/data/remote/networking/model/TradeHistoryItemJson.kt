package com.cytario.services.lite.orders.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.orders.domain.entity.otc.OTCHistoryItem
import com.cytario.services.lite.orders.domain.entity.otc.OTCOrderStatus
import com.cytario.services.lite.orders.domain.entity.otc.OTCOrderType
import com.cytario.util.common.ext.orDash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String, so a JSON null in any field still decodes.
 */
@Serializable
data class TradeHistoryItemJson(
    val amount: String?,
    @SerialName("coin_price") val coinPrice: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("customstatus_code") val customstatusCode: String?,
    val icon: String?,
    @SerialName("icon_arvan") val iconArvan: String?,
    val id: String?,
    @SerialName("market_symbol") val marketSymbol: String?,
    val network: String?,
    @SerialName("persian_name") val persianName: String?,
    val status: String?,
    val symbol: String?,
    @SerialName("tracking_code") val trackingCode: String?,
    @SerialName("transfer_fee") val transferFee: String?,
    val type: String?,
    @SerialName("type_code") val typeCode: String?,
) : BaseJson<OTCHistoryItem> {
    override fun toDomainModel() = OTCHistoryItem(
        amount = amount.orDash,
        coinPrice = coinPrice.orDash,
        createdAt = createdAt,
        icon = icon,
        iconArvan = iconArvan,
        id = id,
        marketSymbol = marketSymbol,
        network = network,
        persianName = persianName,
        status = status,
        symbol = symbol,
        trackingCode = trackingCode,
        transferFee = transferFee.orDash,
        typeTitle = type,
        statusType = when (customstatusCode) {
            "1" -> OTCOrderStatus.UnSuccessful
            "2" -> OTCOrderStatus.InProcess
            "3" -> OTCOrderStatus.Successful
            // A missing status code maps to All, while an unrecognised one such as "4" maps to
            // Unknown, so the two cases stay distinct.
            null -> OTCOrderStatus.All
            else -> OTCOrderStatus.Unknown
        },
        orderType = when (typeCode) {
            "1" -> OTCOrderType.Buy
            "2" -> OTCOrderType.Sell
            // Type codes follow the same rule: "3" gives Unknown, null gives All.
            null -> OTCOrderType.All
            else -> OTCOrderType.Unknown
        }
    )
}
