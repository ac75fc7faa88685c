package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field, including amounts and prices, is a nullable String, so an explicit null in the
 * payload decodes to null and no numeric parsing happens here.
 */
@Serializable
data class SmallBalanceJson(
    @SerialName("id")
    val id: String?,
    @SerialName("symbol")
    val symbol: String?,
    @SerialName("fa_name")
    val faName: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("icon")
    val icon: String?,
    @SerialName("available_value")
    val availableValue: String?,
    @SerialName("available_in_usdt")
    val availableInUsdt: String?,
    @SerialName("available_in_irt")
    val availableInIrt: String?,
    @SerialName("each_price")
    val eachPrice: String?,
) : BaseJson<SmallBalance> {
    /**
     * Values pass through by name with no conversion, so amounts keep the server's text form.
     */
    override fun toDomainModel(): SmallBalance = SmallBalance(
        id = id,
        symbol = symbol,
        faName = faName,
        name = name,
        icon = icon,
        availableValue = availableValue,
        availableInUsdt = availableInUsdt,
        availableInIrt = availableInIrt,
        eachPrice = eachPrice,
    )
}
