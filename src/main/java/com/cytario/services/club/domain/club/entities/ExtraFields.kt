package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The extra fields of a mission (its link, count, coin...). */
@Serializable
data class ExtraFields(
    val fields: Fields?,
) : BaseDomainModel
