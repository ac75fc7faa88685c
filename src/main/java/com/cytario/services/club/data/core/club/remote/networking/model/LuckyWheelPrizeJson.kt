/*
 * Holds a lucky wheel prize decoded from JSON and maps it to the domain LuckyWheelPrize.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LuckyWheelPrize
import kotlinx.serialization.Serializable

@Serializable
data class LuckyWheelPrizeJson(
    val description: String?,
    val id: Int?,
    val image: String?,
    val title: String?,
    val code: String?,
    val type: Int?,
) : BaseJson<LuckyWheelPrize> {

    /**
     * Copies all six fields unchanged and adds no defaults, so a null id or type stays null in the
     * domain model.
     */
    override fun toDomainModel(): LuckyWheelPrize {
        return LuckyWheelPrize(
            description = description,
            id = id,
            image = image,
            title = title,
            code = code,
            type = type
        )
    }

}
