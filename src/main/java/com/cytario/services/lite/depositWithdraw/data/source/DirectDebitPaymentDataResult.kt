/*
 * Performs a direct-debit payment call and returns a DataResult by checking connectivity, invoking
 * the injected api lambda and wrapping the reply's data and message in ApiSuccess. Throwables go
 * to handleApiException with a new DirectDebitPaymentErrorResult bound to that throwable, and its
 * invoke is passed as the error reader.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitPaymentResultJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

class DirectDebitPaymentDataResult(
    private val api: suspend () -> ApiLiteJson<DirectDebitPaymentResult, DirectDebitPaymentResultJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<DirectDebitPaymentResult> {
        val apiResult: com.cytario.data.remote.ApiResult = try {
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()

            api().run {
                com.cytario.data.remote.ApiResult.ApiSuccess(data, message)
            }

        } catch (t: Throwable) {
            // A fresh DirectDebitPaymentErrorResult is built for each failure because it holds the
            // throwable, and only a reference to its invoke is handed over.
            handleApiException(t, networkConnectionUtil, DirectDebitPaymentErrorResult(t)::invoke)
        }
        return apiResult.toDataResult()
    }
}
