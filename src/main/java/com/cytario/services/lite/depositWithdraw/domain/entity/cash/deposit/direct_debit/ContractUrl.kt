/*
 * Serializable domain model that carries only a nullable gateway link for a contract.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ContractUrl (
    val gatewayLink: String?
):BaseDomainModel
