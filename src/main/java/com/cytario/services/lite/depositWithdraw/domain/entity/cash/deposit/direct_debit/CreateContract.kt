/*
 * Serializable contract-creation payload whose bank, period and redirect fields are written under
 * snake_case JSON keys through their SerialName annotations.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateContract(
    @SerialName("bank_id")
    val bankId: String?,
    @SerialName("contract_period_id")
    val contractPeriodId: String?,
    @Required
    @SerialName("redirect_url")
    val redirectUrl: String? = "exampleapp://app.example/wallet/directdebit/"
)
