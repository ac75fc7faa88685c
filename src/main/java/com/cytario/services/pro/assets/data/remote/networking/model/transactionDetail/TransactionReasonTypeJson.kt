/*
 * Holds the reason type of a transaction detail, a name and an index, both nullable strings, and
 * copies them unchanged into the domain TransactionReasonType.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionReasonType

@kotlinx.serialization.Serializable
data class TransactionReasonTypeJson(
    val name: String?,
    val index: String?,
) : BaseJson<TransactionReasonType> {
    override fun toDomainModel(): TransactionReasonType {
        return TransactionReasonType(
            name = name,
            index = index,
        )
    }
}
