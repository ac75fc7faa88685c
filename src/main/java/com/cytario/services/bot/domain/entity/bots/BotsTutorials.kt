package com.cytario.services.bot.domain.entity.bots

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/** The bots landing: one tutorial (video and posts) a bot type. */
@Serializable
data class BotsTutorials(
    val results: DomainModelList<BotTutorial>
) : BaseDomainModel
