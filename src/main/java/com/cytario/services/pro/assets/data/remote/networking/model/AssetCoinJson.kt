/*
 * Maps a coin record of nullable strings onto AssetCoin and decodes its coded flags.
 */
package com.cytario.services.pro.assets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoinType
import com.cytario.util.common.ext.orPlaceholder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetCoinJson(
    @SerialName("coin_type") val coinType: String?,
    @SerialName("fa_name") val faName: String?,
    val id: String?,
    @SerialName("is_active") val isActive: String?,
    val logo: String?,
    @SerialName("name") val name: String?,
    val symbol: String?,
) : BaseJson<AssetCoin> {
    /**
     * coinType maps "0" to Crypto and "1" to Fiat, and anything else, including null, gives null.
     * isActive is true only for exactly "1", so "0", "true" or null give false. logo passes
     * through unchanged.
     */
    override fun toDomainModel() = AssetCoin(
        coinType = when (coinType) {
            "0" -> AssetCoinType.Crypto
            "1" -> AssetCoinType.Fiat
            else -> null
        },
        faName = faName.orPlaceholder("-"),
        id = id.orPlaceholder("-"),
        isActive = isActive == "1",
        logo = logo,
        name = name.orPlaceholder("-"),
        symbol = symbol.orPlaceholder("-")
    )
}
