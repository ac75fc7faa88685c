package com.cytario.services.bot.data.repository.repository.bots

import com.cytario.services.bot.data.remote.source.bots.BotsRemoteDataSourceImpl
import com.cytario.services.bot.domain.repository.bots.BotsRepository
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import javax.inject.Inject

/**
 * Holds the bots remote data source; the use cases call it directly, and the landing calls below.
 */
class BotsRepositoryImpl @Inject constructor(
    val botsRemoteDataSource: BotsRemoteDataSourceImpl
) : BotsRepository {
    suspend fun getBotsDashboard() = botsRemoteDataSource.getDashboard()

    suspend fun getActiveBots() = botsRemoteDataSource.getActiveBots()

    suspend fun getBotsTutorials() = botsRemoteDataSource.getTutorials()

    suspend fun getMinInvestmentAmount(request: GetMinInvestmentAmountRequest) =
        botsRemoteDataSource.getMinInvestmentAmount(request)
}
