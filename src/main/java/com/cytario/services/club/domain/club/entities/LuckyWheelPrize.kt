package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A prize on the lucky wheel. */
@Serializable
data class LuckyWheelPrize(
    val description: String?,
    val id: Int?,
    val image: String?,
    val title: String?,
    val code: String?,
    val type: Int?,
) : BaseDomainModel
