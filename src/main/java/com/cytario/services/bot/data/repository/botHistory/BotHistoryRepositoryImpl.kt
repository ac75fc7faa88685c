package com.cytario.services.bot.data.repository.botHistory

import com.cytario.services.bot.data.remote.source.botHistory.BotHistoryRemoteDataSourceImpl
import com.cytario.services.bot.domain.repository.botHistory.BotHistoryRepository
import javax.inject.Inject

/**
 * Declares no members here; the history use cases call its remote data source directly.
 */
class BotHistoryRepositoryImpl @Inject constructor(
    val botHistoryRemoteDataSource: BotHistoryRemoteDataSourceImpl,
) : BotHistoryRepository
