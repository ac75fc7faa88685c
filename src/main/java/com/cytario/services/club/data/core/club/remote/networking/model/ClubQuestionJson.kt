/*
 * Decodes a club question with kotlinx.serialization and maps it to the ClubQuestion domain
 * entity.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ClubQuestion
import kotlinx.serialization.Serializable

@Serializable
data class ClubQuestionJson(
    val content: String?,
    val order: String?,
    val title: String?
) : BaseJson<ClubQuestion> {
    /**
     * Copies each field as is; nulls stay null in the entity.
     */
    override fun toDomainModel(): ClubQuestion {
        return ClubQuestion(
            content = content,
            order = order,
            title = title
        )
    }
}
