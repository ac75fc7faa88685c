package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ClubPrizes
import kotlinx.serialization.Serializable

/**
 * Both fields stay nullable in the domain model, so an absent prize list maps to null rather than
 * an empty list.
 */
@Serializable
data class ClubPrizesJson(
    val message: String?,
    val prizes: List<PrizeJson>?,
) : BaseJson<ClubPrizes> {
    override fun toDomainModel(): ClubPrizes {
        return ClubPrizes(
            message = message,
            prizes = prizes?.map { it.toDomainModel() },
        )
    }
}
