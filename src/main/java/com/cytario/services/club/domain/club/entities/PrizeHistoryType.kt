/*
 * Serializable pair of a name and a type string, either of which may be null.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class PrizeHistoryType(
    val name: String?,
    val type: String?,
) : BaseDomainModel
