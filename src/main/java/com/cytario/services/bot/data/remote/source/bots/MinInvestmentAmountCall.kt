/*
 * Forwards a GetMinInvestmentAmountRequest to botsApiService and returns the raw ApiServiceJson.
 * It does no connectivity check or error mapping of its own.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.MinInvestmentAmountJson
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest

internal suspend fun BotsRemoteDataSourceImpl.minInvestmentAmountCall(
    request: GetMinInvestmentAmountRequest,
): ApiServiceJson<MinInvestmentAmount, MinInvestmentAmountJson> {
    return botsApiService.getMinInvestmentAmount(request)
}
