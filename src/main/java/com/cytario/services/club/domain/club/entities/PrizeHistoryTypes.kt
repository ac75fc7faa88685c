/*
 * Serializable wrapper pairing an optional message with an optional list of PrizeHistoryType
 * entries, which is read from and written to the "types" key.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrizeHistoryTypes(
    val message: String?,
    @SerialName("types")
    val prizeHistoryTypes: List<PrizeHistoryType>?
): BaseDomainModel
