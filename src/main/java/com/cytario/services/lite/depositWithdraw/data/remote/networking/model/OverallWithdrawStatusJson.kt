/*
 * Decodes the overall withdrawal status response, with the keys withdraw and checkout, and turns
 * it into an OverallWithdrawStatus domain object; each part is optional and stays null when its
 * key is absent.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.OverallWithdrawStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import kotlinx.serialization.Serializable

@Serializable
data class OverallWithdrawStatusJson(
    val withdraw: WithdrawStatusJson? = null,
    val checkout: CashWithdrawalStatusJson? = null
) : BaseJson<OverallWithdrawStatus> {
    override fun toDomainModel(): BaseDomainModel {
        return OverallWithdrawStatus(
            withdraw = withdraw?.let {
                WithdrawStatus(
                    iranIp = it.iranIp,
                    stopSiteWallet = it.stopSiteWallet,
                    stopSiteWalletMessage = it.stopSiteWalletMessage,
                    stopWithdraw = it.stopWithdraw,
                    stopWithdraw72Hour = it.stopWithdraw72Hour,
                    stopWithdraw72HourMessage = it.stopWithdraw72HourMessage,
                    stopWithdrawMessage = it.stopWithdrawMessage,
                    withdrawAlert = it.withdrawAlert
                )
            },
            checkout = checkout?.toDomainModel()
        )
    }
}
