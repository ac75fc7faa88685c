/*
 * Decodes a coin from snake_case JSON and converts it to the domain Coin, filling gaps in the text
 * and flag fields.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.model.Coin
import com.cytario.data.remote.BaseJson
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must appear in the JSON, though its value may be null.
 */
@Serializable
data class CoinJson(
    @SerialName("enable_internal_transfer")
    val internalTransferEnabled: Boolean?,
    val id: Int?,
    @SerialName("persian_name")
    val persianName: String?,
    val symbol: String?,
    @SerialName("price_usd")
    val priceUsd: String?,
    val change: String?,
    @SerialName("point_number")
    val pointNumber: String?,
    val icon: String?
) : BaseJson<Coin> {

    /**
     * A null id turns into the string "null" through toString. Text fields go through
     * orPlaceholder with "-". pointNumber is parsed with toInt, so "2.5" throws
     * NumberFormatException. A null internal-transfer flag counts as false.
     */
    override fun toDomainModel(): Coin = Coin(
        id = id.toString(),
        persianName = persianName.orPlaceholder("-"),
        symbol = symbol.orPlaceholder("-"),
        priceUsd = priceUsd.orPlaceholder("-"),
        change = change.orPlaceholder("-"),
        pointNumber = pointNumber?.toInt(),
        icon = icon.orPlaceholder("-"),
        internalTransferEnabled = internalTransferEnabled ?: false,
    )

}
