/*
 * Serializable model pairing an optional message with a nullable list of mission categories.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MissionCategories(
    val message: String?,
    val categories: List<MissionCategory>?
) : BaseDomainModel
