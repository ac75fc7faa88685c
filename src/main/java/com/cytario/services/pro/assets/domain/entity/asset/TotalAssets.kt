package com.cytario.services.pro.assets.domain.entity.asset

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** A wallet's totals and, when asked for, how its value spreads over coins. */
@Serializable
data class TotalAssets(
    val totalAsset: Total?,
    val assetScattering: List<AssetScattering>?
) : BaseDomainModel
