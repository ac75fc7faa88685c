/*
 * Serializable domain model holding a user's score, available mission count, and a symbol with its
 * icon; every field is nullable.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class UserScoreAssets(
    val availableMissionsCount: Int?,
    val symbol: String?,
    val symbolIcon: String?,
    val userScore: Int?) : BaseDomainModel
