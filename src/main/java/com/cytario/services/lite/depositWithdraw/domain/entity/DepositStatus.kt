/*
 * Holds the deposit flags and notices read from a serialized payload. Every field is nullable, so
 * a null value stays null instead of turning into false or an empty string.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositStatus(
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
) : BaseDomainModel
