package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.margin.BonusTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Gets bonus transactions with standard API error handling and result conversion
 * @param api Lambda function that calls the API and returns the result
 * @param networkConnectionUtil Network connection util for offline handling
 * @return DataResult with paginated bonus transactions or error
 */
internal suspend fun getBonusTransactionsApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<BonusTransaction>, PaginationJson<BonusTransaction, BonusTransactionJson>>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Pagination<BonusTransaction>> {
    val result = try {
        // When offline, the API is never called; the thrown exception goes through
        // handleApiException like any other failure.
        if (!networkConnectionUtil.a()) {
            throw NetworkConnectionException()
        }
        val result = api()
        // Only the data part of the response is kept on success.
        ApiResult.ApiSuccess(result.data, null)
    } catch (t: Throwable) {
        // Every throwable, including the offline one, is handed to handleApiException with the
        // bonus transactions parser as its fallback for server errors.
        handleApiException(t, networkConnectionUtil) { parseBonusTransactionsError(t) }
    }
    return toDataResult(result)
}
