/*
 * Carries an investment IO type from the network and copies it into the domain IOType.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.investment

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.investment.IOType
import kotlinx.serialization.Serializable

@Serializable
data class IOTypeJson (
    val index: Int? = null,
    val name: String? = null,
): BaseJson<IOType> {
    override fun toDomainModel(): IOType {
        // Null fields fall back to defaults, so a missing index becomes 0.
        return IOType(
            index = this.index ?: 0,
            name = this.name ?: ""
        )
    }
}
