/*
 * Wraps the done-missions answer: a server message and one page of missions, either possibly
 * absent.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoneMissionsResponse(
    val message: String?,
    val doneMissions: DoneMissions?,
) : BaseDomainModel
