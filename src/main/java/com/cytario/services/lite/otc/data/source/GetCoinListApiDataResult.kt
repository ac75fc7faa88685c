/*
 * Follows the same flow as the coin information fetch, but for a paginated coin list. It runs the
 * offline check, then the call, then wraps the page data in ApiSuccess. Failures go to
 * handleApiException with apiErrorResult, and toDataResult does the final conversion.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.CoinJson
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getCoinListApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<Coin>, PaginationJson<Coin, CoinJson>>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Pagination<Coin>> {
    val result = try {
        if (!networkConnectionUtil.isConnected())
            throw NetworkConnectionException()
        val serviceData = api()
        // The second argument is passed as null, and only the deserialized data is kept from the
        // response.
        ApiResult.ApiSuccess(
            serviceData.data,
            null,
        )
    } catch (throwable: Throwable) {
        handleApiException(
            throwable = throwable,
            networkConnectionUtil = networkConnectionUtil,
            handleResponseException = {
                apiErrorResult(throwable)
            },
        )
    }
    return toDataResult(result)
}
