/*
 * Describes one bot kind's help material: its id and type, an FAQ link, a list of tutorials and a
 * video, all nullable and serializable.
 */
package com.cytario.services.bot.domain.entity.bots.bots_state

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.serialization.Serializable

@Serializable
data class BotsState(
    val id: Int?,
    val type: BotType?,
    val faqUrl: String?,
    val tutorialList: List<Tutorial>?,
    val video: Video?
) : BaseDomainModel
