/*
 * Describes a wheel and its prizes, decoded with kotlinx.serialization; need_score maps to
 * needScore, and other keys match the property names.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both the prizes list and each of its entries may be null, so callers must check both.
 */
@Serializable
data class LuckWheel(
    val description: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("need_score")
    val needScore: String?,
    val prizes: List<LuckyWheelPrize?>?,
    val title: String?
):BaseDomainModel
