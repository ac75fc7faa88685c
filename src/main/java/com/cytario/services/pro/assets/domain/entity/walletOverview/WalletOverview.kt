/*
 * Bundles an overall Total with two breakdowns, WalletAssetScattering entries per wallet and
 * AssetScattering entries per asset, so both serialize together as one domain model.
 */
package com.cytario.services.pro.assets.domain.entity.walletOverview

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.asset.Total
import kotlinx.serialization.Serializable

@Serializable
data class WalletOverview(
    val total: Total,
    val walletAssetScattering: List<WalletAssetScattering>,
    val assetScattering: List<AssetScattering>,
) : BaseDomainModel
