package com.cytario.services.bot.data.remote.source.botHistory

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

interface BotHistoryRemoteDataSource {
    suspend fun getBotOrders(
        botId: String?,
        symbol: String?,
        orderType: String?,
        startTimeMillis: Long?,
        endTimeMillis: Long?,
        page: Int,
        pageSize: String?
    ): DataResult<Pagination<BotTradeHistoryItem>>

    suspend fun getBotsHistory(
        page: Int,
        pageSize: Long?,
        totalCount: Long?,
        botType: String?,
        pageToken: String?,
        parity: String?,
        refreshToken: String?,
        type: String?
    ): DataResult<Pagination<BotTradeHistoryItem>>
}
