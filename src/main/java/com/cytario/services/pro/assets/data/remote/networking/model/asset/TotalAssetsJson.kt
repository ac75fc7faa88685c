/*
 * Decodes a wallet's totals together with its optional per-coin breakdown and maps both to
 * TotalAssets.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.asset

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TotalAssetsJson(
    @SerialName("total_assets") val total: TotalJson?,
    @SerialName("asset_scattering") val assetScattering: List<AssetScatteringJson>? = null
) : BaseJson<TotalAssets> {
    override fun toDomainModel(): TotalAssets =
        TotalAssets(total?.toDomainModel(), assetScattering?.map { it.toDomainModel() })
}
