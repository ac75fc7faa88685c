/*
 * Maps one help question from the response to its HelpQuestion domain entity, copying every field
 * unchanged.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.HelpQuestion
import kotlinx.serialization.Serializable

@Serializable
data class HelpQuestionJson(
    val id: String?,
    val title: String?,
    val slug: String?,
    val content: String?
) : BaseJson<HelpQuestion> {

    /**
     * No field is validated or defaulted, so nulls from the response pass straight into the domain
     * entity.
     */
    override fun toDomainModel() = HelpQuestion(
        id = id,
        title = title,
        slug = slug,
        content = content
    )
}
