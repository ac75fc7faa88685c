/*
 * Holds one coin record decoded by kotlinx.serialization, where SerialName maps snake_case keys to
 * the properties, and converts it into the domain BaseCoin.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.model.BaseCoin
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseCoinJson(
    val id: String?,
    @SerialName("each_price")
    val eachPrice: String?,
    @SerialName("decimal_place")
    val decimalPlace: String?,
    val symbol: String?,
    @SerialName("fa_name")
    val faName: String?,
    val name: String?,
    val icon: String?,
    @SerialName("is_tradable")
    val isTradable: Boolean?
) : BaseJson<BaseCoin> {
    /**
     * All fields pass positionally and unchanged, nulls included, so several same-typed strings
     * would silently swap if this order stopped matching BaseCoin's constructor.
     */
    override fun toDomainModel(): BaseCoin =
        BaseCoin(id, eachPrice, decimalPlace, symbol, faName, name, icon, isTradable)
}
