package com.cytario.services.pro.assets.domain.entity.asset

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import kotlinx.serialization.Serializable

/** One coin's share of a wallet: its percentage of the total and its value in Toman and USDT. */
@Serializable
data class AssetScattering(
    val coin: AssetCoin?,
    val percentage: String,
    val value: String,
    val totalInIrt: String,
    val totalInUsdt: String
) : BaseDomainModel {
    companion object {
        /** The entry that stands for all coins past the ones shown one by one. */
        val OTHERS = AssetScattering(null, "-", "-", "-", "-")
    }
}
