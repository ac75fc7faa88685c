package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LuckWheel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a response missing any key still decodes; the need_score key maps to
 * needScore and is kept as a string, not parsed.
 */
@Serializable
data class LuckWheelJson(
    val description: String?,
    val id: String?,
    @SerialName("need_score")
    val needScore: String?,
    val prizes: List<LuckyWheelPrizeJson>?,
    val title: String?
) : BaseJson<LuckWheel> {
    /**
     * A null prize list stays null rather than becoming empty, and each prize is converted in
     * order.
     */
    override fun toDomainModel() = LuckWheel(
        description = description,
        id = id,
        needScore = needScore,
        title = title,
        prizes = prizes?.map { it.toDomainModel() }
    )
}
