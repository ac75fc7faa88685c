package com.cytario.services.pro.assets.data.remote.networking.model.walletOverview

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.asset.AssetScatteringJson
import com.cytario.services.pro.assets.data.remote.networking.model.asset.TotalJson
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletOverview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is nullable or has a default, so a response missing any of these three keys fails to
 * deserialize.
 */
@Serializable
data class WalletOverviewJson(
    @SerialName("total_assets")
    val total: TotalJson,
    @SerialName("wallet_asset_scattering")
    val walletAssetScattering: List<WalletAssetScatteringJson>,
    @SerialName("coin_asset_scattering")
    val assetScattering: List<AssetScatteringJson>
) : BaseJson<WalletOverview> {
    /**
     * Both lists keep their order, and an empty list maps to an empty list.
     */
    override fun toDomainModel(): BaseDomainModel = WalletOverview(
        total = total.toDomainModel(),
        walletAssetScattering = walletAssetScattering.map { it.toDomainModel() },
        assetScattering = assetScattering.map { it.toDomainModel() }
    )
}
