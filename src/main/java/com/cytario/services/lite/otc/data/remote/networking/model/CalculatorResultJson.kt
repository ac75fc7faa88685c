/*
 * Carries a remote calculator response whose figures all arrive as nullable strings, including the
 * value_in_irt and value_in_usdt keys, and converts it into the domain CalculatorResult.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.CalculatorResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalculatorResultJson(
    val message: String?,
    val amount: String?,
    val value: String?,
    @SerialName("value_in_irt")
    val valueInIrt: String?,
    @SerialName("value_in_usdt")
    val valueInUsdt: String?
) : BaseJson<CalculatorResult> {
    /**
     * The figures stay strings, so no parsing or rounding happens here.
     */
    override fun toDomainModel(): CalculatorResult =
        CalculatorResult(message, amount, value, valueInIrt, valueInUsdt)
}
