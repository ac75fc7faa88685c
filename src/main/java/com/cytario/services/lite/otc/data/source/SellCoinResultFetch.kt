/*
 * Runs a sell call after checking connectivity and wraps the returned data in ApiSuccess. Any
 * throwable goes to handleApiException together with a SellCoinApiErrorHandler built from that
 * throwable. Both outcomes are converted by toDataResult.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.SellResultJson
import com.cytario.services.lite.otc.domain.entity.SellResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal class SellCoinResultFetch(
    private val api: suspend () -> ApiServiceJson<SellResult, SellResultJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(): DataResult<SellResult> =
        try {
            // When offline, the request is never sent. The exception is thrown so it takes the
            // same catch path as network errors.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            ApiResult.ApiSuccess(data = api.invoke().data)
        } catch (throwable: Throwable) {
            // A new handler is built for each failure because it holds the specific throwable it
            // must decode.
            handleApiException(throwable, networkConnectionUtil, SellCoinApiErrorHandler(throwable))
        }.toDataResult()
}
