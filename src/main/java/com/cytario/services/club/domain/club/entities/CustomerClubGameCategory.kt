package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A category of the club's web games and its games. */
@Serializable
data class CustomerClubGameCategory(
    val categoryName: String?,
    val gameItems: List<CategoryGame>,
) : BaseDomainModel
