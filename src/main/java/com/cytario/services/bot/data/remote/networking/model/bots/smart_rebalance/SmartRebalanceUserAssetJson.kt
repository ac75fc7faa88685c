/*
 * Holds one of the user's coins for smart rebalance as decoded from JSON and maps it to
 * SmartRebalanceUserAsset. It carries the available value, unit price, minimum order amount in the
 * base coin, and the base and quote decimal precisions, all kept as strings.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is required because no property has a default. The decimal counts also arrive as
 * strings, so any arithmetic on them needs parsing elsewhere.
 */
@Serializable
data class SmartRebalanceUserAssetJson(
    @SerialName("coin_id")
    val coinId: String,
    @SerialName("coin_symbol")
    val coinSymbol: String,
    @SerialName("coin_fa_name")
    val coinFaName: String,
    @SerialName("coin_logo")
    val coinLogo: String,
    @SerialName("available_value")
    val availableValue: String,
    @SerialName("each_price")
    val eachPrice: String,
    @SerialName("min_order_amount_with_base_coin")
    val minOrderAmountWithBaseCoin: String,
    @SerialName("quote_coin_decimal")
    val quoteCoinDecimal: String,
    @SerialName("base_coin_decimal")
    val baseCoinDecimal: String,
) : BaseJson<SmartRebalanceUserAsset> {

    /**
     * Named arguments keep baseCoinDecimal and quoteCoinDecimal matched correctly, even though
     * they are passed in a different order from the one declared above.
     */
    override fun toDomainModel(): BaseDomainModel = SmartRebalanceUserAsset(
        coinId = coinId,
        coinSymbol = coinSymbol,
        coinFaName = coinFaName,
        coinLogo = coinLogo,
        availableValue = availableValue,
        eachPrice = eachPrice,
        minOrderAmountWithBaseCoin = minOrderAmountWithBaseCoin,
        baseCoinDecimal = baseCoinDecimal,
        quoteCoinDecimal = quoteCoinDecimal
    )
}
