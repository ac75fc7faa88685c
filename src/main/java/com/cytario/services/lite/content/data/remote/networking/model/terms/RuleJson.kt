/*
 * Holds a serialized rule's optional title and content, and copies both unchanged into a Rule
 * domain model.
 */
package com.cytario.services.lite.content.data.remote.networking.model.terms

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.content.domain.entity.terms.Rule
import kotlinx.serialization.Serializable

@Serializable
data class RuleJson(
    val content: String?,
    val title: String?
) : BaseJson<Rule> {
    /**
     * Null fields pass through without defaults.
     */
    override fun toDomainModel(): BaseDomainModel = Rule(
        content = content,
        title = title
    )
}
