/*
 * Fetches one page of bank accounts and turns it into a DataResult. The API call runs only when
 * the device reports a connection, and a success wraps the response data. Any thrown error goes to
 * handleApiException together with a block that parses it through bankAccountListApiErrorResult.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.bankcard.data.remote.networking.model.BankAccountJson
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun bankAccountListApiDataResult(
  api: suspend () -> ApiServiceJson<Pagination<BankIban>, PaginationJson<BankIban, BankAccountJson>>,
  networkConnectionUtil: NetworkConnectionUtil
): DataResult<Pagination<BankIban>> {

  val apiResult = try {
    // Going offline throws instead of returning early, so that case takes the same
    // handleApiException path as a failed request.
    if (networkConnectionUtil.isConnected()) {
      api().run {
        ApiResult.ApiSuccess(data, null)
      }
    } else {
      throw NetworkConnectionException()
    }
  } catch (throwable: Throwable) {
    handleApiException(
      throwable = throwable,
      networkConnectionUtil = networkConnectionUtil
    ) {
      bankAccountListApiErrorResult(throwable)
    }
  }

  return apiResult.toDataResult()
}
