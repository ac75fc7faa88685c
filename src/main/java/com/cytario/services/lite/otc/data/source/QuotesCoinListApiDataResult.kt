/*
 * Fetches the quotes coin list and wraps the outcome as a DataResult. It checks connectivity, runs
 * the supplied api lambda, and hands any throwable to handleApiException before toDataResult
 * converts the ApiResult.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.QuotesMarketDetailsJson
import com.cytario.services.lite.otc.domain.entity.QuotesMarketDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getQuotesCoinListApiDataResult(
  api: suspend () -> ApiServiceJson<QuotesMarketDetails, QuotesMarketDetailsJson>,
  networkConnectionUtil: NetworkConnectionUtil,
): DataResult<QuotesMarketDetails> = (try {
  // Checking before invoking means api is never called while offline, and the thrown
  // NetworkConnectionException goes to the same catch as any call failure.
  if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
  val data = api.invoke()
  ApiResult.ApiSuccess(
    data = data.data,
    additionalData = null,
  )
} catch (throwable: Throwable) {
  handleApiException(
    throwable = throwable,
    networkConnectionUtil = networkConnectionUtil,
    apiUnknownError = { quotesCoinListApiError(throwable) },
  )
}).toDataResult()
