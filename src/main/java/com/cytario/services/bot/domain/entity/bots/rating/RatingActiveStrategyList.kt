/*
 * Wraps RatingActiveStrategy entries in one serializable domain model.
 */
package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * The list is serialized under the key strategies.
 */
@Serializable
data class RatingActiveStrategyList(
    val strategies: List<RatingActiveStrategy>,
) : BaseDomainModel
