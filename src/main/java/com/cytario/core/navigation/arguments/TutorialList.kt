/*
 * Serializable tutorial bundle for one bot type; missing keys decode to the defaults: SPOT_GRID,
 * no FAQ URL and an empty list.
 */
package com.cytario.core.navigation.arguments

import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.Tutorial
import kotlinx.serialization.Serializable

@Serializable
data class TutorialList(
    val botType: BotType = BotType.SPOT_GRID,
    val faqUrl: String? = null,
    val list: List<Tutorial> = listOf(),
)
