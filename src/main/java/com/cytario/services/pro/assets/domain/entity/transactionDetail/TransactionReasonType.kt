/*
 * Pairs a reason name with its index, both held as nullable strings and serialized as a domain
 * model.
 */
package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class TransactionReasonType(
    val name: String?,
    val index: String?
) : BaseDomainModel
