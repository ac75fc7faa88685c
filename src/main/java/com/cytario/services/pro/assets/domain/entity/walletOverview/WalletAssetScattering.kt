/*
 * Describes one wallet's slice of the holdings: its percentage and its totals in IRT and USDT as
 * nullable strings, plus a required wallet name.
 */
package com.cytario.services.pro.assets.domain.entity.walletOverview

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.WalletType
import kotlinx.serialization.Serializable

@Serializable
data class WalletAssetScattering(
    val percentage: String?,
    val totalInIrt: String?,
    val totalInUsdt: String?,
    val wallet: WalletType?,
    val walletName: String,
) : BaseDomainModel
