/*
 * Decodes an online-gateway deposit's link and wraps it unchanged in OnlineGatewayDepositInfo.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayDepositInfo
import kotlinx.serialization.Serializable

@Serializable
data class OnlineGatewayDepositInfoJson(
    val link: String?
):BaseJson<OnlineGatewayDepositInfo>{
    override fun toDomainModel(): OnlineGatewayDepositInfo {
        return OnlineGatewayDepositInfo(link)
    }
}
