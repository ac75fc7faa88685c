package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The club's timed (daily and weekly) missions. */
@Serializable
data class TimedMissionsResponse(
    val message: String?,
    val missions: List<ClubMission>?,
) : BaseDomainModel
