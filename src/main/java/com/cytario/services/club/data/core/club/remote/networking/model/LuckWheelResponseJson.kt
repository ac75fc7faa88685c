package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LuckWheelResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The luck_wheel key maps to luckWheel; either field may be missing.
 */
@Serializable
data class LuckWheelResponseJson(
    @SerialName("luck_wheel")
    val luckWheel: LuckWheelJson?,
    val message: String?
) : BaseJson<LuckWheelResponse> {
    /**
     * A missing wheel gives a null luckWheel instead of failing, so the message can still be read.
     */
    override fun toDomainModel(): LuckWheelResponse {
        return LuckWheelResponse(
            luckWheel = luckWheel?.toDomainModel(),
            message = message
        )
    }
}
