/*
 * Decodes a bot wallet transaction's direction, sent as an index/name pair, into the BotIOType
 * domain value.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.botWallet.transaction

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotIOType
import kotlinx.serialization.Serializable

@Serializable
data class BotIOTypeJson(
    val index: String?,
    val name: String?
) : BaseJson<BotIOType> {
    override fun toDomainModel(): BotIOType {
        // Only index is read and name is ignored. "0" gives Decremental and "1" gives Incremental.
        // Anything else, including null or "00", gives Unknown.
        return when (index) {
            "0" -> BotIOType.Decremental
            "1" -> BotIOType.Incremental
            else -> BotIOType.Unknown
        }

    }
}
