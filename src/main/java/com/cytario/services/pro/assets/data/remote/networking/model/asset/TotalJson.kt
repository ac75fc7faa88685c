/*
 * Holds a wallet's available, total and locked balances, each in IRT and USDT, as decoded by
 * kotlinx.serialization. It turns them into the domain Total through the BaseJson contract.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.asset

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.WalletTypeJson
import com.cytario.services.pro.assets.domain.entity.asset.Total
import com.cytario.util.common.ext.orDash
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts stay strings, so no numeric parsing or rounding happens at this layer.
 */
@Serializable
data class TotalJson(
    @SerialName("wallet") val walletTypeJson: WalletTypeJson?,
    @SerialName("available_in_irt") val availableInIrt: String?,
    @SerialName("available_in_usdt") val availableInUsdt: String?,
    @SerialName("total_in_irt") val totalInIrt: String?,
    @SerialName("total_in_usdt") val totalInUsdt: String?,
    @SerialName("locked_in_irt") val lockedInIrt: String?,
    @SerialName("locked_in_usdt") val lockedInUsdt: String?
) : BaseJson<Total> {
    /**
     * Arguments are positional, so their order must match Total's constructor. Each amount passes
     * through orDash, while a null wallet stays null.
     */
    override fun toDomainModel(): Total = Total(
        walletTypeJson?.toDomainModel(),
        availableInIrt.orDash,
        availableInUsdt.orDash,
        totalInIrt.orDash,
        totalInUsdt.orDash,
        lockedInIrt.orDash,
        lockedInUsdt.orDash
    )
}
