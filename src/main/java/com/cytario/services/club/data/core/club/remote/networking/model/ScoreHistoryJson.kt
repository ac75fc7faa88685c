package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.PrizeDetails
import com.cytario.services.club.domain.club.entities.ScoreHistory
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * prize is the only property with a default, so the payload may leave it out, and it then reads as
 * null.
 */
@Serializable
data class ScoreHistoryJson(
    @SerialName("created_at") private val createdAt: String?,
    @SerialName("id") private val id: String?,
    @SerialName("image") private val image: String?,
    @SerialName("description") private val description: String?,
    @SerialName("score") private val score: String?,
    @SerialName("status") private val status: String?,
    @SerialName("status_string") private val statusString: String?,
    @SerialName("action_type") private val actionType: String?,
    @SerialName("title") private val title: String?,
    @SerialName("prize") private val prizeDetails: PrizeDetailsJson? = null,
    @SerialName("type") private val type: String?,
) : BaseJson<ScoreHistory> {
    override fun toDomainModel(): ScoreHistory {
        // Only id gets a fallback, through orPlaceholder with "-". From the nested prize only
        // prizeCode is kept, and a null prize stays null.
        return ScoreHistory(
            createdAt = createdAt,
            id = id.orPlaceholder("-"),
            image = image,
            description = description,
            score = score,
            status = status,
            statusString = statusString,
            actionType = actionType,
            title = title,
            prizeDetails = prizeDetails?.let { PrizeDetails(it.prizeCode) },
            type = type
        )
    }
}
