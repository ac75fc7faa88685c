package com.cytario.services.bot.data.remote.networking.model.bots.landing

import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.BotTutorial
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.BotsPost
import com.cytario.services.bot.domain.entity.bots.BotsTutorials
import kotlinx.serialization.Serializable

@Serializable
data class BotsLandingResultJson(
    val results: Results?
) : BaseJson<BotsTutorials> {

    /**
     * Builds a new list on each call, and nothing is cached on the instance.
     */
    override fun toDomainModel(): BotsTutorials {
        return BotsTutorials(results = DomainModelList<BotTutorial>().apply {
            // A null results or tutorials list gives an empty tutorial list instead of failing,
            // and a tutorial with a null id is mapped through BotType.fromId(1).
            results?.tutorials?.forEach { gasTutorial ->
                add(BotTutorial(
                    strategyType = BotType.Companion.fromId(gasTutorial.id ?: 1),
                    strategyName = gasTutorial.strategy.orEmpty(),
                    videoDescription = gasTutorial.video?.description.orEmpty(),
                    videoCover = gasTutorial.video?.cover.orEmpty(),
                    videoUrl = gasTutorial.video?.url.orEmpty(),
                    botsPosts = DomainModelList<BotsPost>().apply {
                        // A null post still adds a BotsPost whose fields are all empty strings, so
                        // the post count always equals the size of postJsons.
                        gasTutorial.postJsons?.forEach { gasTutorialPost ->
                            add(BotsPost(
                                id = gasTutorialPost?.id.orEmpty(),
                                imageUrl = gasTutorialPost?.image.orEmpty(),
                                link = gasTutorialPost?.link.orEmpty(),
                                postDate = gasTutorialPost?.postDate.orEmpty(),
                                postTitle = gasTutorialPost?.postTitle.orEmpty()
                            ))
                        }
                    }
                ))
            }
        })
    }


}
