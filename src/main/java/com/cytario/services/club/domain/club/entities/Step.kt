package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One step of a club mission: what to do, on which item, and its state. */
@Serializable
data class Step(
    val action: String?,
    val item: String?,
    val state: String?,
) : BaseDomainModel
