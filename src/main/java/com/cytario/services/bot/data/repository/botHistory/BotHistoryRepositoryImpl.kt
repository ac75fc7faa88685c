package com.cytario.services.bot.data.repository.botHistory

import com.cytario.services.bot.data.remote.source.botHistory.BotHistoryRemoteDataSourceImpl
import com.cytario.services.bot.domain.repository.botHistory.BotHistoryRepository
import javax.inject.Inject

/**
 * Declares no members here, so it adds nothing beyond what BotHistoryRepository itself requires.
 */
class BotHistoryRepositoryImpl @Inject constructor(
    private val botHistoryRemoteDataSource: BotHistoryRemoteDataSourceImpl,
) : BotHistoryRepository
