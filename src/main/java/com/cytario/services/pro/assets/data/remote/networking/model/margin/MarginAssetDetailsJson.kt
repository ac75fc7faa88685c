package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarginAssetDetailsJson(
    // دارایی کل
    @SerialName("value")
    val value: String?,
    // دارایی قابل انتقال
    @SerialName("available_value")
    val availableValue: String?,
    // تومن
    @SerialName("each_price_in_irt")
    val eachPriceInIrt: String?,
    // تتر
    @SerialName("each_price_in_usdt")
    val eachPriceInUsdt: String?,
    // تغییر 24 ساعته
    @SerialName("change_24hr")
    val change24hr: String?,
    // دارایی کل تومن
    @SerialName("value_in_irt")
    val valueInIrt: String?,
    // دارایی کل تتر
    @SerialName("value_in_usdt")
    val valueInUsdt: String?,
    // دارایی قابل انتقال تومن
    @SerialName("available_value_in_irt")
    val availableValueInIrt: String?,

    // دارایی قابل انتقال تتر
    @SerialName("available_value_in_usdt")
    val availableValueInUsdt: String?,
    // کل دارایی قابل انتقال
    @SerialName("bonus_total_available_value")
    val bonusTotalAvailableValue: String?,
    // قفل شده
    @SerialName("locked")
    val locked: String?,

    @SerialName("coin")
    val coin: AssetCoinJson?,
) : BaseJson<MarginAssetDetails> {
    /**
     * Every string gets "-" as its fallback. change24hr alone goes through orPlaceholder instead
     * of orDefault, so changing one helper does not affect the other fields. coin is converted
     * only when present and otherwise stays null.
     */
    override fun toDomainModel(): MarginAssetDetails {
        // The arguments use names, so their order here does not have to match the property order.
        return MarginAssetDetails(
            value = value.orDefault("-"),
            availableValue = availableValue.orDefault("-"),
            eachPriceInIrt = eachPriceInIrt.orDefault("-"),
            eachPriceInUsdt = eachPriceInUsdt.orDefault("-"),
            change24hr = change24hr.orPlaceholder("-"),
            valueInIrt = valueInIrt.orDefault("-"),
            valueInUsdt = valueInUsdt.orDefault("-"),
            availableValueInIrt = availableValueInIrt.orDefault("-"),
            availableValueInUsdt = availableValueInUsdt.orDefault("-"),
            locked = locked.orDefault("-"),
            coin = coin?.toDomainModel(),
            bonusTotalAvailableValue = bonusTotalAvailableValue.orDefault("-")
        )
    }
}
