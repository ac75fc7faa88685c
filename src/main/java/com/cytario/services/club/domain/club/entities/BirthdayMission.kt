/*
 * Serializable birthday-mission model; both fields are nullable strings, and JSON key user_fname
 * maps to userFname.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BirthdayMission(
    val score: String?,
    @SerialName("user_fname")
    val userFname: String?,
) : BaseDomainModel
