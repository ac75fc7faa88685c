/*
 * Requests the order list of one bot through the remote data source and exposes the result as a
 * DataResult flow.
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
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBotOrdersUseCase @Inject constructor(
    private val repository: BotHistoryRepositoryImpl,
) {


    operator fun invoke(
        botId: String,
        listType: String,
        pageSize: Int,
        selectedSide: BotOrderType,
        selectedStatus: BotOrderStatusType,
        startTime: Long?,
        endTime: Long?
    ): Flow<DataResult<BaseDomainModel>> = getDataResultFlow {

        // Arguments are passed by position, so they must stay in the order getBotOrders declares:
        // list type, side code, status code, the two times, page size and then bot id. Side and
        // status are non-null here, so their codes are always sent.
        repository.botHistoryRemoteDataSource.getBotOrders(listType, selectedSide.code, selectedStatus.code, startTime, endTime, pageSize, botId)
    }

}
