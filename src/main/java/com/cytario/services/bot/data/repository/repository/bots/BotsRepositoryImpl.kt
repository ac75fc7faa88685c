package com.cytario.services.bot.data.repository.repository.bots

import com.cytario.services.bot.data.remote.source.bots.BotsRemoteDataSourceImpl
import com.cytario.services.bot.domain.repository.bots.BotsRepository
import javax.inject.Inject

/**
 * Holds the bots remote data source but declares no members of its own.
 */
class BotsRepositoryImpl @Inject constructor(
    private val botsRemoteDataSource: BotsRemoteDataSourceImpl
) : BotsRepository
