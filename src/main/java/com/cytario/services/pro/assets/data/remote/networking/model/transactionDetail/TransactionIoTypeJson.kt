/*
 * Maps a serialized transaction direction descriptor to TransactionIOType by its integer index.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionIOType

import kotlinx.serialization.Serializable

@Serializable
data class TransactionIoTypeJson(
    val index: Int?,
    val name: String?
): BaseJson<TransactionIOType> {
    override fun toDomainModel(): TransactionIOType {
        // Index 1 gives Incremental and 0 gives Decremental; null or any other number, such as 2,
        // yields Unknown, and name is ignored.
        return when(index){
            1 -> TransactionIOType.Incremental
            0 -> TransactionIOType.Decremental
            else -> TransactionIOType.Unknown
        }
    }
}
