/*
 * Holds the withdraw flags and notices read from a serialized payload. It shares the iran_ip and
 * stop_site_wallet fields with DepositStatus and adds a general withdraw stop and a separate
 * 72-hour stop, each with its own message.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WithdrawStatus(
    @SerialName("iran_ip")
    val iranIp: Boolean?,
    @SerialName("stop_site_wallet")
    val stopSiteWallet: Boolean?,
    @SerialName("stop_site_wallet_message")
    val stopSiteWalletMessage: String?,
    @SerialName("stop_withdraw")
    val stopWithdraw: Boolean?,
    @SerialName("stop_withdraw_72_hour")
    val stopWithdraw72Hour: Boolean?,
    @SerialName("stop_withdraw_72_hour_message")
    val stopWithdraw72HourMessage: String?,
    @SerialName("stop_withdraw_message")
    val stopWithdrawMessage: String?,
    @SerialName("withdraw_alert")
    val withdrawAlert: String?
) : BaseDomainModel
