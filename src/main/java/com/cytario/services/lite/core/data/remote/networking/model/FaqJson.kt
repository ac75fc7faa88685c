/*
 * Decodes one FAQ entry and maps its id, title and description, nulls included, field for field
 * into the Faq domain entity.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.Faq
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqJson(
    @SerialName("id")
    val id: Int?,
    @SerialName("title")
    val title: String?,
    @SerialName("description")
    val description: String?
): BaseJson<Faq> {
    /**
     * The declared return type is the broader BaseDomainModel, so callers see only the base type.
     */
    override fun toDomainModel(): BaseDomainModel = Faq(
        id = id, title = title, description = description
    )
}
