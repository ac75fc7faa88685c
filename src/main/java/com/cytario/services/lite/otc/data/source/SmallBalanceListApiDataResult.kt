/*
 * Wraps a paged small balance list call in a DataResult, following the same steps as the quotes
 * flow. Connectivity is checked, the api lambda runs, and its data becomes an ApiSuccess.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.SmallBalanceJson
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getSmallBalanceListApiDataResult(
  api: suspend () -> ApiServiceJson<
    Pagination<SmallBalance>,
    PaginationJson<SmallBalance, SmallBalanceJson>,
  >,
  networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Pagination<SmallBalance>> = (try {
  if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
  val data = api.invoke()
  // Only the data field of the returned wrapper is passed on, and additionalData stays null.
  ApiResult.ApiSuccess(
    data = data.data,
    additionalData = null,
  )
} catch (throwable: Throwable) {
  // Every throwable, including the offline exception, ends up here, with smallBalanceListApiError
  // as the unknown-error fallback.
  handleApiException(
    throwable = throwable,
    networkConnectionUtil = networkConnectionUtil,
    apiUnknownError = { smallBalanceListApiError(throwable) },
  )
}).toDataResult()
