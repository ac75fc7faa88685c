/*
 * Checks connectivity, then runs a paged base-coin API call and wraps its data in ApiSuccess; any
 * throwable, the offline case included, goes to handleApiException with the base-coin error
 * mapper, and toDataResult converts the outcome.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.BaseCoinJson
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<BaseCoin>, PaginationJson<BaseCoin, BaseCoinJson>>,
    networkConnectionUtil: NetworkConnectionUtil,
) = try {
    // Because the check comes first, no request is made while offline, and the thrown exception
    // goes through the same catch.
    if (!networkConnectionUtil.isConnected()) {
        throw NetworkConnectionException()
    }
    val jsonApi = api()
    ApiResult.ApiSuccess(jsonApi.data, null)
} catch (exception: Throwable) {
    handleApiException(exception, networkConnectionUtil) {
        BaseCoinListErrorToApiResult(exception).invoke()
    }
}.toDataResult()
