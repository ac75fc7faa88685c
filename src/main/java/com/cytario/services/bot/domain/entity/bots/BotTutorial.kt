/*
 * Serializable tutorial entry for one bot strategy type, with its name, a described video and
 * cover, and related posts.
 */
package com.cytario.services.bot.domain.entity.bots

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Because botsPosts defaults to an empty list, data without posts still decodes.
 */
@Serializable
public data class BotTutorial(
    public val strategyType: BotType,
    public val strategyName: String,
    public val videoDescription: String,
    public val videoCover: String,
    public val videoUrl: String,
    public val botsPosts: DomainModelList<BotsPost> = DomainModelList(),
) : BaseDomainModel
