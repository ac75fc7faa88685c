/*
 * Holds the parameters of one smart rebalance bot list fetch and sends them through the data
 * source's botsApiService when invoked. Each invocation issues a new request with the same stored
 * flag, query, cursor and filter, passed on unchanged.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.SmartRebalanceBotJson
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot

/**
 * Smart Rebalance Bot List Request
 *
 * Fetches a paginated list of smart rebalance bots.
 */
internal class SmartRebalanceBotListRequest(
    private val dataSource: BotsRemoteDataSourceImpl,
    private val flag: Boolean,
    private val query: String,
    private val cursor: String,
    private val filter: String
) {
    /**
     * The return type is the one getSmartRebalanceBotListDataResult expects from its api lambda,
     * so a lambda such as { request() } can be passed there.
     */
    suspend operator fun invoke(): ApiServiceJson<Pagination<SmartRebalanceBot>, PaginationJson<SmartRebalanceBot, SmartRebalanceBotJson>> {
        return dataSource.botsApiService.getSmartRebalanceBotList(
            flag = flag,
            query = query,
            cursor = cursor,
            filter = filter
        )
    }
}
