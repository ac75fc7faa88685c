/*
 * Describes a coin as decoded from JSON by kotlinx.serialization, mapping snake_case keys to
 * properties, and converts it into a Coin domain model.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.Coin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinJson(
    val id: String?,
    val name: String?,
    @SerialName("fa_name")
    val faName: String?,
    val symbol: String?,
    val icon: String?,
    @SerialName("decimal_place")
    val decimalPlace: String?,
    @SerialName("quote_decimal_place")
    val quoteDecimalPlace: String?
) : BaseJson<Coin> {

    /**
     * Passes every field positionally and unchanged, so this order must match Coin's constructor;
     * decimal places stay strings, unparsed.
     */
    override fun toDomainModel(): BaseDomainModel {
        return Coin(
            id,
            name,
            faName,
            symbol,
            icon,
            decimalPlace,
            quoteDecimalPlace
        )
    }
}
