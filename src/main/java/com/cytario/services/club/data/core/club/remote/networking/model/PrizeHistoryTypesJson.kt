/*
 * Decodes the list of prize history types, read from the JSON key types into prizeHistoryTypes,
 * and builds a PrizeHistoryTypes domain object from it.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.PrizeHistoryType
import com.cytario.services.club.domain.club.entities.PrizeHistoryTypes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrizeHistoryTypesJson(
    @SerialName("message")
    val message: String?,

    @SerialName("types")
    val prizeHistoryTypes: List<PrizeHistoryTypeJson>?
) : BaseJson<PrizeHistoryTypes> {
    override fun toDomainModel(): BaseDomainModel {
        // A null list stays null, an empty list maps to an empty one, and map keeps the entries in
        // their order.
        return PrizeHistoryTypes(
            message = message,
            prizeHistoryTypes = prizeHistoryTypes?.map {
                PrizeHistoryType(
                    name = it.name,
                    type = it.type
                )
            }
        )
    }
}
