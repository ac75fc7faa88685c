package com.cytario.services.pro.assets.domain.entity.asset

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import kotlinx.serialization.Serializable

/** The user's balance in both coins of a market (base and quote), as the trade forms show them. */
@Serializable
data class MarketBalanceDetails(
    val baseCoinAssetDetails: AssetDetails?,
    val quoteCoinAssetDetails: AssetDetails?
) : BaseDomainModel
