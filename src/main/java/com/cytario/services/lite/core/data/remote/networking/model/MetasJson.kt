/*
 * Decodes page meta fields from JSON and passes them straight into the Metas domain entity.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.Metas

import kotlinx.serialization.Serializable

@Serializable
data class MetasJson(
        val title: String?,
        val description: String?,
        val keywords: String?,
): BaseJson<Metas> {
    /**
     * Positional order must match Metas.
     */
    override fun toDomainModel(): Metas = Metas(
            title, description, keywords
    )
}
