/*
 * Maps the server's snake_case withdrawal-restriction flags and messages onto camelCase properties
 * and copies them one to one into a WithdrawStatus domain object.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WithdrawStatusJson(
    @SerialName("iran_ip") val iranIp: Boolean?,
    @SerialName("stop_site_wallet") val stopSiteWallet: Boolean?,
    @SerialName("stop_site_wallet_message") val stopSiteWalletMessage: String?,
    @SerialName("stop_withdraw") val stopWithdraw: Boolean?,
    @SerialName("stop_withdraw_72_hour") val stopWithdraw72Hour: Boolean?,
    @SerialName("stop_withdraw_72_hour_message") val stopWithdraw72HourMessage: String?,
    @SerialName("stop_withdraw_message") val stopWithdrawMessage: String?,
    @SerialName("withdraw_alert") val withdrawAlert: String?
): BaseJson<WithdrawStatus> {
    /**
     * Every value passes through untouched, nulls included, so code that reads WithdrawStatus must
     * handle null flags and messages itself.
     */
    override fun toDomainModel(): BaseDomainModel {
        return WithdrawStatus(
            iranIp = iranIp,
            stopSiteWallet = stopSiteWallet,
            stopSiteWalletMessage = stopSiteWalletMessage,
            stopWithdraw = stopWithdraw,
            stopWithdraw72Hour = stopWithdraw72Hour,
            stopWithdraw72HourMessage = stopWithdraw72HourMessage,
            stopWithdrawMessage = stopWithdrawMessage,
            withdrawAlert = withdrawAlert
        )
    }
}
