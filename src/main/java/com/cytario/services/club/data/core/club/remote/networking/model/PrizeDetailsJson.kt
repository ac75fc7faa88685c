/*
 * Decodes a prize reply, binding its JSON key code to the prizeCode field. It copies that value,
 * which may be null, into the PrizeDetails domain entity.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.PrizeDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrizeDetailsJson(
    @SerialName("code")
    val prizeCode: String?
) : BaseJson<PrizeDetails> {
    override fun toDomainModel(): PrizeDetails {
        return PrizeDetails(
            prizeCode = prizeCode
        )
    }
}
