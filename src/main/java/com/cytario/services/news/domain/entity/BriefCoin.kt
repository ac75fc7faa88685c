/*
 * Coin summary read from snake_case JSON keys into camelCase properties. Every field is a nullable
 * String that defaults to null, so missing keys still decode.
 */
package com.cytario.services.news.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BriefCoin(
    @SerialName("icon")
    val icon: String? = null,
    @SerialName("persian_name")
    val persianName: String? = null,
    @SerialName("change")
    val change: String? = null,
    @SerialName("usd_price")
    val usdPrice: String? = null
) : BaseDomainModel
