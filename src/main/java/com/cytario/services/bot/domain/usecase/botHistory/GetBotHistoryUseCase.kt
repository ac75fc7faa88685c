/*
 * Wraps the remote bot trade history request in a DataResult flow, so callers collect its outcome
 * instead of calling the data source themselves. The single invoke forwards its filters and page
 * size unchanged, except that the three optional enum filters are turned into their codes.
 */
package com.cytario.services.bot.domain.usecase.botHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.botHistory.BotHistoryRepositoryImpl
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBotHistoryUseCase @Inject constructor(
    private val botHistoryRepository: BotHistoryRepositoryImpl,
) {

    operator fun invoke(
        list: String,
        botOrderType: BotOrderType?,
        ordersBotType: OrdersBotType?,
        botOrderStatusType: BotOrderStatusType?,
        symbol: String?,
        startTime: Long?,
        endTime: Long?,
        pageSize: Int,
    ): Flow<DataResult<BaseDomainModel>> = getDataResultFlow {
        botHistoryRepository.botHistoryRemoteDataSource.getBotHistory(
            pageSize = pageSize,
            startTime = startTime,
            endTime = endTime,
            list = list,
            side = botOrderType?.code,
            type = ordersBotType?.code,
            status = botOrderStatusType?.code,
            symbol = symbol
        )
    }

}
