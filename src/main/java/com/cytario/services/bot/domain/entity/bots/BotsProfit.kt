package com.cytario.services.bot.domain.entity.bots

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The profit of the user's bots of one strategy, as the dashboard gives it. */
@Serializable
data class BotsProfit(
    val percent: String?,
    val strategy: String?,
    val value: String?
) : BaseDomainModel
