/*
 * Holds one serialized FAQ entry and maps it to the domain Faq entity through the shared BaseJson
 * conversion.
 */
package com.cytario.services.lite.content.data.remote.networking.model.faq

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.content.domain.entity.faq.Faq
import kotlinx.serialization.Serializable

@Serializable
data class FaqJson(
    val content: String?,
    val order: Int?,
    val title: String?,
) : BaseJson<Faq> {

    /**
     * Passes each nullable field through by name unchanged, so nothing is defaulted or validated
     * before reaching Faq.
     */
    override fun toDomainModel() = Faq(
        order = order,
        content = content,
        title = title,
    )
}
