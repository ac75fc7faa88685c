/*
 * Runs a calculator API call only while the network is connected and wraps the outcome in a
 * DataResult via toDataResult. Any failure is routed through the shared exception handler, with
 * the calculator-specific error mapper supplied as its fallback.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.CalculatorResultJson
import com.cytario.services.lite.otc.domain.entity.CalculatorResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun calculateDataResult(
    api: suspend () -> ApiServiceJson<CalculatorResult, CalculatorResultJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<CalculatorResult> = toDataResult(
    try {
        // Being offline is raised as NetworkConnectionException so it reaches the same catch block
        // as API failures.
        if (networkConnectionUtil.isConnected()) {
            val response = api()
            // Only response.data is kept; the second ApiSuccess argument is passed as null.
            ApiResult.ApiSuccess(response.data, null)
        } else
            throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            calculateErrorToApiResult(e)
        }
    }
)
