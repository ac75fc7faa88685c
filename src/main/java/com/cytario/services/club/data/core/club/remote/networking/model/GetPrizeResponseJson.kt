/*
 * Decodes a prize-claim response with kotlinx.serialization, renaming the snake_case keys to
 * camelCase properties, and turns it into a GetPrizeResponse domain object. Every field is
 * nullable and passes through unchanged.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.GetPrizeResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPrizeResponseJson(
    val message: String?,
    @SerialName("user_score") val userScore: String?,
    @SerialName("spent_score") val spentScore: String?,
    val prize: PrizeJson?,
) : BaseJson<GetPrizeResponse> {

    /**
     * The nested prize is converted only when present, so a null prize stays null.
     */
    override fun toDomainModel(): BaseDomainModel = GetPrizeResponse(
        message = message,
        userScore = userScore,
        spentScore = spentScore,
        prize = prize?.toDomainModel(),
    )
}
