/*
 * Serializable domain model for one coin's holding, with every amount, price and change kept as a
 * String rather than a number.
 */
package com.cytario.services.pro.assets.domain.entity.assetDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Asset(
    val availableValue: String,
    val change24hr: String,
    val assetCoin: AssetCoin,
    val eachPriceInIrt: String,
    val eachPriceInUsdt: String,
    val locked: String,
    val value: String,
    val valueInIrt: String,
    val availableValueInIrt: String,
    val valueInUsdt: String,
    val availableValueInUsdt: String
) : BaseDomainModel {
    companion object {

        /**
         * EMPTY is filled positionally with non-blank strings such as "100000" and "10", not
         * blanks, and reuses AssetCoin.EMPTY for its coin.
         */
        val EMPTY = Asset(
            "100000", "20", AssetCoin.EMPTY, "100000", "10", "100000", "100000", "100000", "100000", "10", "10"
        )
    }


}
