/*
 * Serializable domain model pairing a required id with a title that may be null.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MissionCategory(
    val id: String,
    val title: String?
) : BaseDomainModel
