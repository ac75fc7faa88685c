/*
 * One message entry of a pro API response, which converts to the domain ProMessage.
 */
package com.cytario.data.remote.pro

import com.cytario.core.domain.model.pro.ProMessage
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

@Serializable
data class ProApiErrorJson(
    val content: String?,
    val id: String?
) : BaseJson<ProMessage> {
    /**
     * Passes both fields through unchanged, nulls included.
     */
    override fun toDomainModel(): ProMessage {
        return ProMessage(content, id)
    }
}
