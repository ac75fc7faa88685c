/*
 * Runs the create-investment call and turns the outcome into a DataResult. A connectivity check
 * comes first, and success wraps the response data in ApiSuccess. Every throwable goes to
 * handleApiException together with a CreateInvestmentApiError built from it. Whichever ApiResult
 * comes out is converted by toDataResult.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.dual_investment.data.remote.networking.model.InvestmentResponseJson
import com.cytario.services.dual_investment.domain.entity.InvestmentResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

class CreateInvestmentDataResult(
    private val api: suspend () -> ApiServiceJson<InvestmentResponse, InvestmentResponseJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) : suspend CoroutineScope.() -> DataResult<InvestmentResponse> {
    override suspend fun invoke(scope: CoroutineScope): DataResult<InvestmentResponse> {
        return try {
            // Throwing here sends the offline case through the same catch as request failures.
            if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
            val j = api()
            ApiResult.ApiSuccess(j.data, null)
        } catch (t: Throwable) {
            // The error mapper is only constructed here; its body parsing runs when it is invoked.
            handleApiException(t, networkConnectionUtil, CreateInvestmentApiError(t))
        }.toDataResult()
    }
}
