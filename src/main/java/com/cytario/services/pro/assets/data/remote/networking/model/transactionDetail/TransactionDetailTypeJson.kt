/*
 * Maps a serialized detail-type descriptor to the TransactionDetailType enum by its string index.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetailType

import kotlinx.serialization.Serializable

@Serializable
data class TransactionDetailTypeJson(
    val index: String?,
    val name: String?
): BaseJson<TransactionDetailType> {
    override fun toDomainModel(): TransactionDetailType {
        // Matching is on the exact string, so "1" gives AMOUNT, but " 1", "01" or null fall to
        // Unknown; name is never consulted.
        return when(index){
            "0" -> TransactionDetailType.PLAIN_TEXT
            "1" -> TransactionDetailType.AMOUNT
            "2" -> TransactionDetailType.BANK_ACCOUNT
            "3" -> TransactionDetailType.DATETIME
            "4" -> TransactionDetailType.AMOUNT_MULTI_COIN
            else -> TransactionDetailType.Unknown
        }
    }
}
