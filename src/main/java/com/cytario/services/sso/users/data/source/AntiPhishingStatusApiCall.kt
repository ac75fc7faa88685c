/*
 * Fetches the anti-phishing status and wraps it as a DataResult. Connectivity is checked first,
 * then the supplied api lambda runs, and both success and failure pass through one ApiResult
 * before conversion.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingStatusJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

class AntiPhishingStatusApiCall(
    private val api: suspend () -> ApiServiceJson<AntiPhishingStatus, AntiPhishingStatusJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(): DataResult<AntiPhishingStatus> {
        val result: ApiResult<AntiPhishingStatus> = try {
            // Throwing here sends the offline case through the same catch block as request
            // failures.
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()
            val response = api()
            ApiResult.ApiSuccess(response.data, null)
        } catch (e: Throwable) {
            // The lambda maps the caught throwable through AntiPhishingErrorMapper;
            // handleApiException decides whether it is used.
            handleApiException(e, networkConnectionUtil) {
                AntiPhishingErrorMapper(e).invoke()
            }
        }
        return result.toDataResult()
    }
}
