package com.cytario.services.bot.data.remote.networking.model.bots.bots_state

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.BotsState
import com.cytario.services.bot.domain.entity.bots.bots_state.Tutorial
import com.cytario.services.bot.domain.entity.bots.bots_state.Video

interface BotsStateJson: BaseJson<BotsState> {
    val id: Int?
    val type: BotType
    /**
     * A null tutorial list or video stays null in BotsState rather than becoming empty; each
     * tutorial item is copied field by field.
     */
    val tutorial: List<TutorialJson>?
    val video: VideoJson?
    val faqUrl: String?

    override fun toDomainModel() = BotsState(
        id, type, faqUrl,
        tutorial?.map { item ->
            Tutorial(
                item.description, item.imageUrl, item.title
            )
        },
        video?.let { nn ->
            Video(nn.cover, nn.description, nn.id, nn.title, nn.url)
        })
}
