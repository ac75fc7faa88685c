/*
 * Describes one serializable lottery prize, where every field is nullable and count stays a
 * String.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class LotteryPrize(
    val title: String?,
    val image: String?,
    val count: String?
) : BaseDomainModel
