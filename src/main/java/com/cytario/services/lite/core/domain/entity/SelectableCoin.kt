/*
 * Serializable domain model for one coin entry, carrying prices, buy and sell flags, wallet values
 * and display data, with every field nullable.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectableCoin(
    @SerialName("buy_price")
    val buyPrice: String?,
    val change: String?,
    @SerialName("enable_buy")
    val enableBuy: Int?,
    @SerialName("enable_sell")
    val enableSell: Int?,
    val icon: String?,
    val id: String?,
    @SerialName("irt_price")
    val irtPrice: String?,
    @SerialName("persian_name")
    val persianName: String?,
    @SerialName("point_number")
    val pointNumber: Int?,
    @SerialName("sell_price")
    val sellPrice: String?,
    @SerialName("site_wallet")
    val siteWallet: Int?,
    val symbol: String?,
    @SerialName("usd_price")
    val usdPrice: String?,
    @SerialName("user_wallet")
    val userWallet: Int?,
) : BaseDomainModel
