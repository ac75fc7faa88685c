/*
 * Runs the registration check and converts its outcome into a DataResult. When a connection is
 * reported, the response's data is wrapped in ApiSuccess. Otherwise a NetworkConnectionException
 * is thrown and caught like any other failure. Every throwable goes to handleApiException with a
 * lambda that builds the error through CheckUserRegisteredApiError. The resulting ApiResult is
 * then passed through toDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.domain.entity.CheckUserRegistered
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal class CheckUserRegisteredDataResult(
    private val api: CheckUserRegisteredApiCall,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(): DataResult<CheckUserRegistered> {
        return try {
            if (networkConnectionUtil.isConnected()) {
                val res = api()

                with(res) {
                    ApiResult.ApiSuccess(body = this.data)
                }
            } else {
                // Thrown rather than returned so the offline case shares the catch path below.
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil = networkConnectionUtil) {
                CheckUserRegisteredApiError(e)()
            }
        }.toDataResult()
    }
}
