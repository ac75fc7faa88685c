/*
 * Decodes a bot transaction's reason, an integer index plus a name, into the shared ProReasonType.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.botWallet.transaction

import com.cytario.core.domain.model.pro.ProReasonType
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

@Serializable
data class BotReasonTypeJson(
    val index: Int?,
    val name: String?
) : BaseJson<ProReasonType> {
    /**
     * Only the possibly null index is passed on and name is dropped. ProReasonType.fromCode
     * decides the result.
     */
    override fun toDomainModel(): ProReasonType = ProReasonType.fromCode(index)
}
