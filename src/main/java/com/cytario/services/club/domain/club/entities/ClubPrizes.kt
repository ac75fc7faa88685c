/*
 * Serializable club prize data holding a nullable message and a nullable Prize list.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ClubPrizes(
    val message: String?,
    val prizes: List<Prize>?,
) : BaseDomainModel
