/*
 * Describes one coin record that kotlinx.serialization decodes from and encodes to JSON. Each
 * property is bound to its wire key by @SerialName and takes its default when that key is absent.
 * Prices, changes and chart data are kept as strings, so any parsing or arithmetic is left to
 * callers. The class implements BaseDomainModel and is marked @Stable for Compose.
 */
package com.cytario.core.domain.model

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Stable
@Serializable
data class Coin(
    @SerialName("customId") val customId: String = UUID.randomUUID().toString(),
    @SerialName("id") val id: String? = "-1",
    @SerialName("icon") val icon: String? = null,
    @SerialName("icon_arvan") val iconArvan: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("persian_name") val persianName: String? = null,
    @SerialName("symbol") val symbol: String? = null,
    @SerialName("usd_price") val usdPrice: String? = null,
    @SerialName("price_usd") val priceUsd: String? = null,
    @SerialName("irt_price") val irtPrice: String? = null,
    @SerialName("buy_price") val buyPrice: String? = null,
    @SerialName("sell_price") val sellPrice: String? = null,
    @SerialName("min_buy") val minBuy: String? = null,
    @SerialName("min_sell") val minSell: String? = null,
    @SerialName("wallet_max_buy_irt") val walletMaxBuyIrt: String? = null,
    @SerialName("transfer_fee") val transferFee: String? = null,
    @SerialName("transfer_fee_irt") val transferFeeIrt: Int? = -1,
    @SerialName("change") val change: String? = null,
    @SerialName("1hchange") val the1HChange: String? = null,
    @SerialName("7dchange") val the7Dchange: String? = null,
    @SerialName("30dchange") val the30Dchange: String? = null,
    @SerialName("90dchange") val the90Dchange: String? = null,
    @SerialName("market_cap") val marketCap: String? = null,
    @SerialName("volume") val volume: String? = null,
    @SerialName("chart") val chart: String? = null,
    @SerialName("1dchart") val the1Dchart: String? = null,
    @SerialName("7dchart") val the7Dchart: String? = null,
    @SerialName("30dchart") val the30Dchart: String? = null,
    @SerialName("90dchart") val the90Dchart: String? = null,
    @SerialName("buy_avg") val buyAvg: String? = null,
    @SerialName("chart_ex_symbol") val chartExSymbol: String? = null,
    @SerialName("point_number") val pointNumber: Int? = 3,
    @SerialName("link") val link: String? = null,
    @SerialName("is_favorite") val isFavorite: Boolean = false,
    @SerialName("site_wallet") val siteWallet: Boolean = false,
    @SerialName("user_wallet") val userWallet: Boolean = false,
    @SerialName("has_articles") val hasArticles: Boolean = false,
    @SerialName("enable_buy") val enableBuy: Int? = 0,
    @SerialName("enable_sell") val enableSell: Int? = 0,
    @SerialName("price_status") val priceStatus: Int? = -1,
    @SerialName("enable_internal_transfer") val internalTransferEnabled: Boolean? = null,
    @Transient val hasIrtMarket: Boolean? = false,
    @Transient val volume24h: String? = null,
) : BaseDomainModel
