/*
 * Wraps the gateway_link string of a direct-debit contract response and converts it into a
 * ContractUrl domain entity.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContractUrlJson(
    @SerialName("gateway_link")
    val gatewayLink: String?
) : BaseJson<ContractUrl> {
    override fun toDomainModel(): ContractUrl {
        // The link, possibly null, is passed unchecked as the constructor's single argument.
        return ContractUrl(gatewayLink)
    }
}
