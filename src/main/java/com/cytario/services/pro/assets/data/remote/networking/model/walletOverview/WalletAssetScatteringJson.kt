/*
 * Holds one wallet's share of the user's assets as the API sends it, with the percentage and
 * totals kept as strings, and maps it to a WalletAssetScattering.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.walletOverview

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.WalletTypeJson
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletAssetScattering
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.orPlaceholder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletAssetScatteringJson(
    val percentage: String?,
    @SerialName("total_in_irt")
    val totalInIrt: String?,
    @SerialName("total_in_usdt")
    val totalInUsdt: String?,
    val wallet: WalletTypeJson?
) : BaseJson<WalletAssetScattering> {
    /**
     * Each string field goes through orDefault with "-". A null wallet leaves the nested wallet
     * model null and makes the name lookup start from null. walletName is read from the wallet
     * JSON, not from its mapped model.
     */
    override fun toDomainModel(): WalletAssetScattering = WalletAssetScattering(
        percentage = percentage.orDefault("-"),
        totalInIrt = totalInIrt.orDefault("-"),
        totalInUsdt = totalInUsdt.orDefault("-"),
        wallet = wallet?.toDomainModel(),
        walletName = wallet?.name.orPlaceholder("-")
    )
}
