/*
 * Holds a rating summary, an average kept as a string plus a count, and copies both unchanged,
 * nulls included, into the Comment domain entity.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.Comment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentJson(
    @SerialName("rate_avg")
    val rateAvg: String?,
    @SerialName("count")
    val count: Int?
): BaseJson<Comment> {
    override fun toDomainModel(): Comment = Comment(rateAvg = rateAvg, count = count)
}
