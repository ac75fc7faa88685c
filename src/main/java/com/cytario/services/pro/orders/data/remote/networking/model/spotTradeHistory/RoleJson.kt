/*
 * Serializable role record that converts its index string into a SpotRole; name plays no part in
 * the conversion.
 */
package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotRole
import kotlinx.serialization.Serializable

@Serializable
data class RoleJson(
    val index: String?,
    val name: String?,
) : BaseJson<SpotRole> {
    override fun toDomainModel(): SpotRole {
        // Only the exact strings "1" and "0" match, so null, "2" or " 1" all give Unknown.
        return when (index) {
            "1" -> SpotRole.Maker
            "0" -> SpotRole.Taker
            else -> SpotRole.Unknown
        }
    }
}
