/*
 * Holds one lottery prize from the response and hands its three nullable strings to LotteryPrize
 * unchanged.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LotteryPrize
import kotlinx.serialization.Serializable

@Serializable
data class LotteryPrizeJson(
    val title: String?,
    val image: String?,
    val count: String?
): BaseJson<LotteryPrize> {
    /**
     * Unlike LotteryDataJson, no fallback is applied here, so null fields reach the domain entity
     * as null.
     */
    override fun toDomainModel() = LotteryPrize(
        title = title,
        image = image,
        count = count
    )
}
