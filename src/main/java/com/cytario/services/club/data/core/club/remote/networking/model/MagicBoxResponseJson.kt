/*
 * Holds the JSON response that carries an optional magic box and a message, and maps it to the
 * domain MagicBoxResponse.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MagicBoxResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MagicBoxResponseJson(
    @SerialName("magic_box")
    val magicBox: MagicBoxJson?,
    val message: String?,
) : BaseJson<MagicBoxResponse> {
    override fun toDomainModel(): BaseDomainModel {
        return MagicBoxResponse(
            magicBox = magicBox?.toDomainModel(),
            message = message
        )
    }
}
