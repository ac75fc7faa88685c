package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One web game of the club. */
@Serializable
data class CategoryGame(
    val identifier: String,
    val imageUrl: String,
    val fixNumber: String?,
    val popType: String?,
    val popTypeText: String,
    val title: String?,
    /** The game's page, which the games tab opens. */
    val url: String? = null,
) : BaseDomainModel
