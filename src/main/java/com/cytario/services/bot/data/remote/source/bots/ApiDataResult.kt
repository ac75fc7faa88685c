/*
 * Fetches the minimum investment amount and always returns a DataResult instead of throwing. A
 * connectivity check runs before the api lambda. Any Throwable, including the connection failure,
 * goes to handleApiException along with a lambda that runs mapMinInvestmentApiError. The resulting
 * ApiResult is then converted by toDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.data.remote.networking.model.bots.MinInvestmentAmountJson
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun apiDataResult(
    api: suspend () -> ApiServiceJson<MinInvestmentAmount, MinInvestmentAmountJson>,
    util: NetworkConnectionUtil,
): DataResult<MinInvestmentAmount> = try {
    // Because this check comes first, an offline device never calls api(). The thrown exception is
    // handled by the same catch block as any other failure.
    if (!util.isConnected()) throw NetworkConnectionException()
    val response = api()
    ApiResult.ApiSuccess(
        data = response.data,
        message = null,
    )
} catch (error: Throwable) {
    handleApiException(error, util) {
        error.mapMinInvestmentApiError()
    }
}.toDataResult()
