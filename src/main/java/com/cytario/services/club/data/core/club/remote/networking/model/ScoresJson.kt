/*
 * Decodes one page of score history, with its page numbers, first and last ids and a key/next_key
 * pair, and maps it to Scores.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoresJson(
    @SerialName("current_page") val currentPage: String?,
    @SerialName("last_page") val lastPage: String?,
    @SerialName("first_id") val firstId: String?,
    @SerialName("last_id") val lastId: String?,
    val key: String?,
    @SerialName("next_key") val nextKey: String?,
    @SerialName("data") val items: List<ScoreHistoryJson>?,
) : BaseJson<Scores> {
    override fun toDomainModel() = Scores(currentPage, lastPage, firstId, lastId, key, nextKey, items?.map { it.toDomainModel() })
}
