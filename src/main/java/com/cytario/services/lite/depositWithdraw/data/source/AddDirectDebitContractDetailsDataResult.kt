/*
 * Fetches direct-debit contract details as a DataResult by checking connectivity, calling the
 * injected api lambda and wrapping the reply's data and message in ApiSuccess. Any throwable goes
 * to handleApiException along with a per-call AddDirectDebitContractDetailsErrorResult, and both
 * outcomes are converted by toDataResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

class AddDirectDebitContractDetailsDataResult(
    private val api: suspend () -> ApiLiteJson<DirectDebitContractDetails, *>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<DirectDebitContractDetails> {
        val apiResult: com.cytario.data.remote.ApiResult = try {
            // Checking first lets an offline device fail through the same catch path as a failed
            // call, without ever invoking api.
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()

            api().run {
                com.cytario.data.remote.ApiResult.ApiSuccess(data, message)
            }

        } catch (t: Throwable) {
            handleApiException(t, networkConnectionUtil, AddDirectDebitContractDetailsErrorResult(t)::invoke)
        }
        return apiResult.toDataResult()
    }
}
