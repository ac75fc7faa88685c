package com.cytario.services.pro.assets.domain.entity.assetDataStore

import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.asset.Total
import com.cytario.services.pro.assets.domain.entity.margin.MarginWalletTotal
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletAssetScattering
import kotlinx.serialization.Serializable

/** The stored snapshot of one wallet: its state, totals, coin shares, wallet shares (overview) and margin totals. */
@Serializable
data class WalletDataHolder(
    val state: WalletDataState,
    val total: Total? = null,
    val assetScattering: List<AssetScattering>? = null,
    val walletAssetScattering: List<WalletAssetScattering>? = null,
    val marginTotal: MarginWalletTotal? = null
) {
    companion object {
        val empty = WalletDataHolder(WalletDataState.NotUpdated)
    }
}
