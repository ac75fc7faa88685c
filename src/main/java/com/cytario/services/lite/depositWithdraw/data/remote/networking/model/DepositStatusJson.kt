/*
 * Holds the deposit availability flags and messages decoded from a JSON response and converts them
 * into the DepositStatus domain entity. The site-wallet flag and the deposit flag each pair with a
 * message field, and depositAlert carries a separate text.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositStatusJson(
    @SerialName("iran_ip")
    val iranIp: Boolean?,
    @SerialName("stop_site_wallet")
    val stopSiteWallet: Boolean?,
    @SerialName("stop_site_wallet_message")
    val stopSiteWalletMessage: String?,
    @SerialName("stop_deposit")
    val stopDeposit: Boolean?,
    @SerialName("stop_deposit_message")
    val stopDepositMessage: String?,
    @SerialName("deposit_alert")
    val depositAlert: String?
) : BaseJson<DepositStatus> {
    /**
     * Named arguments keep each value bound to the matching DepositStatus field even if the order
     * of that constructor's parameters changes.
     */
    override fun toDomainModel(): DepositStatus {
        // Every value may be null and is forwarded without defaults.
        return DepositStatus(
            iranIp = iranIp,
            stopSiteWallet = stopSiteWallet,
            stopSiteWalletMessage = stopSiteWalletMessage,
            stopDeposit = stopDeposit,
            stopDepositMessage = stopDepositMessage,
            depositAlert = depositAlert
        )
    }
}
