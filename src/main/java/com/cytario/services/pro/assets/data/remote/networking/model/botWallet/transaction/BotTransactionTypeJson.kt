/*
 * Maps a serialized bot wallet transaction type to the domain type, choosing the variant from its
 * index alone.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.botWallet.transaction

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionType
import kotlinx.serialization.Serializable

@Serializable
data class BotTransactionTypeJson (
    val index: String?,
    val name: String?
): BaseJson<BotTransactionType> {
    override fun toDomainModel(): BotTransactionType {
        // Index is a string, and name plays no part: null or any value besides "0" and "1", such
        // as "2", yields Unknown.
        return when (index) {
            "0" -> BotTransactionType.FromMain
            "1" -> BotTransactionType.ToMain
            else -> BotTransactionType.Unknown
        }
    }
}
