/*
 * Removes a market from favorites and turns the outcome into a DataResult. The injected suspend
 * function performs the request, and its success data is wrapped in ApiSuccess. Any throwable,
 * including the offline check raised before the request, goes to handleApiException along with a
 * fallback that parses the error body.
 */
package com.cytario.pro.markets.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal class RemoveMarketFromFavoriteApiCall(
    private val api: suspend () -> ApiServiceJson<Nothing, NothingJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(): DataResult<Nothing> {
        return try {
            // Throwing here sends the offline case through the same catch block as failures during
            // the request.
            if (!networkConnectionUtil.isConnected) {
                throw NetworkConnectionException()
            }
            with(api.invoke()) {
                ApiResult.ApiSuccess(data, null)
            }
        } catch (throwable: Throwable) {
            // The lambda builds the parsed error result from the same throwable, for
            // handleApiException to use.
            handleApiException(throwable, networkConnectionUtil) {
                RemoveMarketFromFavoriteErrorResult(throwable).invoke()
            }
        }.toDataResult()
    }
}
