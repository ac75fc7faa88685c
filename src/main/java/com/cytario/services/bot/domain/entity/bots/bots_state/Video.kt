/*
 * Holds one video record whose cover, description, id, title and url are all nullable, and marks
 * it as a BaseDomainModel.
 */
package com.cytario.services.bot.domain.entity.bots.bots_state

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val cover: String?,
    val description: String?,
    val id: Int?,
    val title: String?,
    val url: String?
):BaseDomainModel
