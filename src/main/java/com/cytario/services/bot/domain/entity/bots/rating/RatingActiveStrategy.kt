/*
 * Domain model pairing an integer id with two strategy strings.
 */
package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Property names act as the serialized keys.
 */
@Serializable
data class RatingActiveStrategy(
    val id: Int,
    val strategy: String,
    val strategyFa: String,
) : BaseDomainModel
