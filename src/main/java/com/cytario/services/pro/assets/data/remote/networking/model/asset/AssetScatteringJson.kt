/*
 * Decodes one coin's share of a wallet and maps it to AssetScattering. The mapping fills the
 * domain model's non-null strings with a placeholder.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.asset

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetScatteringJson(
    val coin: AssetCoinJson?,
    val percentage: String?,
    val value: String?,
    @SerialName("total_in_irt") val totalInIrt: String?,
    @SerialName("total_in_usdt") val totalInUsdt: String?
) : BaseJson<AssetScattering> {
    /**
     * Each nullable string goes through orDefault("-"), which gives the non-null AssetScattering
     * fields "-" as their fallback. That is the same placeholder AssetScattering.OTHERS uses. coin
     * stays null when absent.
     */
    override fun toDomainModel(): AssetScattering = AssetScattering(
        coin?.toDomainModel(),
        percentage.orDefault("-"),
        value.orDefault("-"),
        totalInIrt.orDefault("-"),
        totalInUsdt.orDefault("-")
    )
}
