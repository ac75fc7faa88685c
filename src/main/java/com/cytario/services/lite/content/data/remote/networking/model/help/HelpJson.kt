/*
 * Holds one serialized help entry, meaning its icon, link and title, and maps it to the domain
 * Help entity via BaseJson.
 */
package com.cytario.services.lite.content.data.remote.networking.model.help

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.content.domain.entity.help.Help
import kotlinx.serialization.Serializable

@Serializable
data class HelpJson(
    val icon: String?,
    val link: String?,
    val title: String?,
) : BaseJson<Help> {

    /**
     * Copies the fields one for one without defaults, so any null decoded here reaches Help as is.
     */
    override fun toDomainModel() = Help(
        icon = icon,
        link = link,
        title = title,
    )
}
