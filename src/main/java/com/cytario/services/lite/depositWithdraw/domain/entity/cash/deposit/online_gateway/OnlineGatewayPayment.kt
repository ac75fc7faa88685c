/*
 * Serialized online-gateway payment details: amount, bank card id and a device type that defaults
 * to "1".
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnlineGatewayPayment(
    val amount : String,
    @SerialName("bank_card_id")
    val bankCardId : String,
    @Required
    @SerialName("device_type")
    val deviceType : String = "1",
)
