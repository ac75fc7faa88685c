/*
 * Stores the arguments of one spot grid bot list query and replays them against the owner's
 * botsApiService each time it is invoked.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.PaginationJson
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.SpotGridBotJson
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot

/**
 * Its function type equals the api parameter of spotGridBotListDataResult, so an instance can be
 * passed there directly.
 */
internal class SpotGridBotListRequest(
    private val owner: BotsRemoteDataSourceImpl,
    private val page: Int,
    private val flag: Boolean,
    private val symbol: String,
    private val filter: String,
) : suspend () -> ApiServiceJson<Pagination<SpotGridBot>, PaginationJson<SpotGridBot, SpotGridBotJson>> {
    /**
     * The arguments are forwarded by name, unchanged.
     */
    override suspend fun invoke(): ApiServiceJson<Pagination<SpotGridBot>, PaginationJson<SpotGridBot, SpotGridBotJson>> =
        owner.botsApiService.getSpotGridBotList(
            page = page,
            flag = flag,
            symbol = symbol,
            filter = filter
        )
}
