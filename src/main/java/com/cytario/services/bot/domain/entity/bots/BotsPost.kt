package com.cytario.services.bot.domain.entity.bots

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** A blog post about a bot type, shown in the bots tutorials. */
@Serializable
data class BotsPost(
    val id: String?,
    val imageUrl: String?,
    val link: String?,
    val postDate: String?,
    val postTitle: String?
) : BaseDomainModel
