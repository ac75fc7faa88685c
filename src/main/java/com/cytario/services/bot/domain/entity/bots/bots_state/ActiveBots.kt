/*
 * Groups an optional BotsState for each of four bot kinds (spot grid, infinity grid, martingale,
 * smart rebalance) into one serializable domain model.
 */
package com.cytario.services.bot.domain.entity.bots.bots_state

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a bot kind that is absent stays null.
 */
@Serializable
data class ActiveBots(
    val spotGridBotsState: BotsState? = null,
    val infinityGridBotsState: BotsState? = null,
    val martingaleBotsState: BotsState? = null,
    val smartRebalanceBotsState: BotsState? = null
) : BaseDomainModel
