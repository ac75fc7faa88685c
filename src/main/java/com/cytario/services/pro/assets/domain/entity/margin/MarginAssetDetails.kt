/*
 * Holds one margin asset's amounts, prices and change as serializable strings with an optional
 * coin, plus a shared default instance built in the companion object.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import kotlinx.serialization.Serializable

@Serializable
data class MarginAssetDetails(
    val value: String?,
    val availableValue: String,
    val eachPriceInIrt: String,
    val eachPriceInUsdt: String,
    val change24hr: String,
    val valueInIrt: String,
    val valueInUsdt: String,
    val availableValueInIrt: String,
    val availableValueInUsdt: String,
    val bonusTotalAvailableValue: String,
    val locked: String,
    val coin: AssetCoin?,
) : BaseDomainModel {
    companion object {
        /**
         * The arguments are positional, so declaration order matters: value through valueInUsdt
         * and locked get "2312321", the three fields after valueInUsdt get "0", and coin gets
         * AssetCoin.EMPTY.
         */
        val defaultInstance = MarginAssetDetails(
            "2312321",
            "2312321",
            "2312321",
            "2312321",
            "2312321",
            "2312321",
            "2312321",
            "0",
            "0",
            "0",
            "2312321",
            AssetCoin.EMPTY
        )
    }
}
