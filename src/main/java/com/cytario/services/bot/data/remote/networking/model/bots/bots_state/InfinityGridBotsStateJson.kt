package com.cytario.services.bot.data.remote.networking.model.bots.bots_state

import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InfinityGridBotsStateJson(
    @Transient
    override val type: BotType = BotType.INFINITY_GRID,
    @SerialName("id")
    override val id: Int?,
    @SerialName("faq_url")
    override val faqUrl: String?,
    @SerialName("tutorial")
    override val tutorial: List<TutorialJson>?,
    @SerialName("video")
    override val video: VideoJson?,
): BotsStateJson
