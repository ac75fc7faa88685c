/*
 * Maps a transaction status, sent as an index and name pair, to the TransactionStatus domain
 * value.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import kotlinx.serialization.Serializable

@Serializable
data class TransactionStatusJson(
    val index: Int?,
    val name: String?
) : BaseJson<TransactionStatus> {
    override fun toDomainModel(): TransactionStatus {
        // Only index decides the result: null or any other number, such as 2, becomes Unknown, and
        // name is ignored.
        return when (index) {
            1 -> TransactionStatus.Successful
            0 -> TransactionStatus.InProgress
            else -> TransactionStatus.Unknown
        }
    }
}
