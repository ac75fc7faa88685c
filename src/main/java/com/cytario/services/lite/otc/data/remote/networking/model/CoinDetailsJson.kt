package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prices, changes, volume and decimal place stay strings here and pass on unparsed, so any numeric
 * parsing happens outside this class.
 */
@Serializable
data class CoinDetailsJson(
    val message: String?,
    val id: String?,
    val name: String?,
    @SerialName("fa_name")
    val faName: String?,
    val symbol: String?,
    val icon: String?,
    val volume: String?,
    @SerialName("market_cap")
    val marketCap: String?,
    @SerialName("change_hourly")
    val changeHourly: String?,
    @SerialName("change_daily")
    val changeDaily: String?,
    @SerialName("change_weekly")
    val changeWeekly: String?,
    @SerialName("change_monthly")
    val changeMonthly: String?,
    @SerialName("change_last_three_months")
    val changeLastThreeMonths: String?,
    @SerialName("decimal_place")
    val decimalPlace: String?,
    @SerialName("is_buy_enabled")
    val isBuyEnabled: Int?,
    @SerialName("is_sell_enabled")
    val isSellEnabled: Int?,
    @SerialName("each_price")
    val eachPrice: String?,
    @SerialName("each_price_usdt")
    val eachPriceUSDT: String?,
    @SerialName("sell_price")
    val sellPrice: String?,
    @SerialName("buy_price")
    val buyPrice: String?,
    @SerialName("is_favorite")
    val isFavorite: Int?,
    val extra: String?
) : BaseJson<CoinDetails> {
    /**
     * The declared return type is the wider BaseDomainModel even though a CoinDetails is built, so
     * callers needing its fields must cast.
     */
    override fun toDomainModel(): BaseDomainModel {

        // The API sends flags as 0/1 integers
        val isBuyEnabled = isBuyEnabled == 1
        // Only exactly 1 counts as true: null, 0 or any other integer such as 2 gives false.
        val isSellEnabled = isSellEnabled == 1
        // Each local shadows the same-named property, but its right side still reads the nullable
        // Int because the local is not in scope until its own declaration ends.
        val isFavorite = isFavorite == 1

        // Every other field passes through unchanged, nulls included, so only the three flags
        // differ from the raw JSON values.
        return CoinDetails(
            message = message,
            id = id,
            name = name,
            faName = faName,
            symbol = symbol,
            icon = icon,
            volume = volume,
            marketCap = marketCap,
            changeHourly = changeHourly,
            changeDaily = changeDaily,
            changeWeekly = changeWeekly,
            changeMonthly = changeMonthly,
            changeLastThreeMonths = changeLastThreeMonths,
            decimalPlace = decimalPlace,
            isBuyEnabled = isBuyEnabled,
            isSellEnabled = isSellEnabled,
            eachPrice = eachPrice,
            eachPriceUSDT = eachPriceUSDT,
            sellPrice = sellPrice,
            buyPrice = buyPrice,
            isFavorite = isFavorite,
            extra = extra,
        )
    }
}
