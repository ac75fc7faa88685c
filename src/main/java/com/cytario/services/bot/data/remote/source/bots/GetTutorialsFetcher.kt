/*
 * Fetches the bot tutorials by calling getTutorials on the botsApiService of the given
 * BotsRemoteDataSourceImpl, returning the raw JSON envelope with no connectivity check or error
 * mapping.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.landing.BotsLandingResultJson
import com.cytario.services.bot.domain.entity.bots.BotsTutorials

internal class GetTutorialsFetcher(
    private val dataSource: BotsRemoteDataSourceImpl
) {
    suspend operator fun invoke(): ApiServiceJson<BotsTutorials, BotsLandingResultJson> =
        dataSource.botsApiService.getTutorials()
}
