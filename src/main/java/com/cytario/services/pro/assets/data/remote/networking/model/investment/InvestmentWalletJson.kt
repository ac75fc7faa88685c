/*
 * Holds wallet and balance figures decoded from a JSON object. Every field is nullable and
 * defaults to null, so absent keys decode without error, and the amounts stay as strings rather
 * than numbers.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.investment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Balance keys use snake_case on the wire through SerialName, while the wallet key keeps its
 * property name.
 */
@Serializable
data class InvestmentWalletJson(

    val wallet: InvestmentWalletInfoJson? = null,

    @SerialName(value = "total_in_usdt")
    val totalInUsdt: String? = null,

    @SerialName(value = "available_in_usdt")
    val availableInUsdt: String? = null,

    @SerialName(value = "locked_in_usdt")
    val lockedInUsdt: String? = null,

    @SerialName(value = "total_in_irt")
    val totalInIrt: String? = null,

    @SerialName(value = "available_in_irt")
    val availableInIrt: String? = null,

    @SerialName(value = "locked_in_irt")
    val lockedInIrt: String? = null,

    )
