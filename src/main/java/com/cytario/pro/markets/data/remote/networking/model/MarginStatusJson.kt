/*
 * Turns a serialized margin status, an index string plus a name that is never read, into a
 * MarginStatus domain value.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarginStatus
import kotlinx.serialization.Serializable

@Serializable
data class MarginStatusJson(
    val index: String?,
    val name: String?,
) : BaseJson<MarginStatus> {
    override fun toDomainModel(): MarginStatus {
        // Only index "1" yields Active; "0", null or any other string, such as "2", falls back to
        // Inactive.
        return when (index) {
            "0" -> MarginStatus.Inactive
            "1" -> MarginStatus.Active
            else -> MarginStatus.Inactive
        }
    }
}
