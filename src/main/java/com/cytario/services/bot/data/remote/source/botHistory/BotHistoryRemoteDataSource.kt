/*
 * Declares the suspend calls that fetch bot trade records, returning one page of
 * BotTradeHistoryItem wrapped in a DataResult.
 */
package com.cytario.services.bot.data.remote.source.botHistory

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

interface BotHistoryRemoteDataSource {
    /**
     * Takes a page number and a required botId to fetch that bot's orders, with the list, side and
     * status filters and the time bounds all nullable.
     */
    suspend fun getBotOrders(
        list: String?,
        side: String?,
        status: String?,
        startTime: Long?,
        endTime: Long?,
        page: Int,
        botId: String
    ): DataResult<Pagination<BotTradeHistoryItem>>

    /**
     * Unlike getBotOrders, takes a page size instead of a page number and no bot id, adding
     * optional type and symbol filters.
     */
    suspend fun getBotHistory(
        pageSize: Int,
        startTime: Long?,
        endTime: Long?,
        list: String?,
        side: String?,
        type: String?,
        status: String?,
        symbol: String?
    ): DataResult<Pagination<BotTradeHistoryItem>>
}
