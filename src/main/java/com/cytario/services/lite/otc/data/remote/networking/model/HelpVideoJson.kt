/*
 * Holds one help-video record decoded by kotlinx.serialization and maps it to a HelpVideo domain
 * entity.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.HelpVideo
import kotlinx.serialization.Serializable

@Serializable
data class HelpVideoJson(
    val title: String?,
    val cover: String?,
    val url: String?,
    val type: String?
): BaseJson<HelpVideo> {
    /**
     * The four strings are passed by position, so the order must match HelpVideo's parameters, and
     * nulls pass through.
     */
    override fun toDomainModel(): BaseDomainModel = HelpVideo(
        title,
        cover,
        url,
        type
    )
}
