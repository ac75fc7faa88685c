/*
 * Forwards a page request for infinity grid bots to the bots API service and returns its typed
 * response wrapper, which matches the api lambda type taken by getInfinityGridBotsApiDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.InfinityGridBotJson
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot

internal suspend fun BotsRemoteDataSourceImpl.getInfinityGridBotsApi(
    page: Int,
    active: Boolean,
    symbol: String,
    cursor: String,
): ApiServiceJson<Pagination<InfinityGridBot>, PaginationJson<InfinityGridBot, InfinityGridBotJson>> {
    // No connectivity check or error handling happens here, so any exception from the service call
    // reaches the caller.
    return botsApiService.getInfinityGridBotList(page, active, symbol, cursor)
}
