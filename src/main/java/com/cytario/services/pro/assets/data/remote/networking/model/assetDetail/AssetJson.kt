/*
 * Decodes an asset-detail payload from its snake_case JSON keys and maps it to the domain Asset.
 * Each string field goes through orPlaceholder or orFallback with "-" during mapping. A missing
 * coin becomes AssetCoin.EMPTY, so the result always carries a non-null coin object.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.assetDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.util.common.ext.orFallback
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetJson(
    @SerialName("available_value") val availableValue: String?,
    @SerialName("available_value_in_irt") val availableValueInIrt: String?,
    @SerialName("available_value_in_usdt") val availableValueInUsdt: String?,
    @SerialName("coin") val coin: AssetCoinJson?,
    @SerialName("each_price_in_irt") val eachPriceInIrt: String?,
    @SerialName("change_24hr") val change24hr: String?,
    @SerialName("each_price_in_usdt") val eachPriceInUsdt: String?,
    @SerialName("value") val value: String?,
    @SerialName("locked") val locked: String?,
    @SerialName("value_in_irt") val valueInIrt: String?,
    @SerialName("value_in_usdt") val valueInUsdt: String?,
) : BaseJson<Asset> {
    override fun toDomainModel(): Asset {
        // change24hr alone uses orFallback, while every other string uses orPlaceholder, each with
        // "-". Keep that split when adding fields.
        return Asset(
            availableValue = availableValue.orPlaceholder("-"),
            change24hr = change24hr.orFallback("-"),
            assetCoin = coin?.toDomainModel() ?: AssetCoin.EMPTY,
            eachPriceInIrt = eachPriceInIrt.orPlaceholder("-"),
            eachPriceInUsdt = eachPriceInUsdt.orPlaceholder("-"),
            locked = locked.orPlaceholder("-"),
            value = value.orPlaceholder("-"),
            valueInIrt = valueInIrt.orPlaceholder("-"),
            availableValueInIrt = availableValueInIrt.orPlaceholder("-"),
            valueInUsdt = valueInUsdt.orPlaceholder("-"),
            availableValueInUsdt = availableValueInUsdt.orPlaceholder("-")
        )    }
}
