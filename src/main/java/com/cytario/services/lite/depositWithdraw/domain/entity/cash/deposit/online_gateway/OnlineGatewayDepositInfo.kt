/*
 * Wraps a single nullable link for an online-gateway deposit as a serializable domain model.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class OnlineGatewayDepositInfo(
    val link: String?
) : BaseDomainModel
