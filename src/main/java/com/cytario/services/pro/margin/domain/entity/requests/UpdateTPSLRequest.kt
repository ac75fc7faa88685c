/*
 * Serializable take-profit and stop-loss update; both values are required, non-null strings under
 * snake_case keys.
 */
package com.cytario.services.pro.margin.domain.entity.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateTPSLRequest(
    @SerialName("take_profit")
    val takeProfit: String,

    @SerialName("stop_loss")
    val stopLoss: String
)
