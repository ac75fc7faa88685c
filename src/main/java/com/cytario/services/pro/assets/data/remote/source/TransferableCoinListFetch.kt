/*
 * Fetches the transferable coin list using the same flow as the transfer fetch: an offline check,
 * then the api call with its data wrapped in ApiSuccess, then handleApiException for any
 * throwable. Every path is converted by toDataResult. The api function is injected, so any suspend
 * supplier of the typed response, such as TransferableCoinListCall, can be used.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferableCoinsListJson
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

class TransferableCoinListFetch(
    private val api: suspend () -> ApiServiceJson<TransferableCoinList, TransferableCoinsListJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) : suspend (CoroutineScope) -> DataResult<TransferableCoinList> {

    override suspend fun invoke(scope: CoroutineScope): DataResult<TransferableCoinList> =
        try {
            // Connectivity is checked before every call, so when offline the api is never invoked.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            } else {
                ApiResult.ApiSuccess(api().data, null)
            }
        } catch (throwable: Throwable) {
            // The error handler is created per failure and receives the throwable caught here.
            handleApiException(
                throwable = throwable,
                networkConnectionUtil = networkConnectionUtil,
                errorHandler = TransferableCoinListErrorHandler(throwable)
            )
        }.toDataResult()
}
