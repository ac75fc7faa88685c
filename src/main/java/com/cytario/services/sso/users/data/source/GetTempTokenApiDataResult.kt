/*
 * Runs the temporary token request on the IO dispatcher and returns a DataResult. It checks
 * connectivity, calls getTempTokenApi, keeps only the response data on success, and turns any
 * thrown error into an ApiResult with the activation info error mapper.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.domain.entity.TempToken
import com.cytario.util.common.network.NetworkConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SSORemoteDataSourceImpl.getTempTokenApiDataResult(): DataResult<TempToken> {
    val networkUtil = networkConnectionUtil
    return withContext(Dispatchers.IO) {
        val result = try {
            // When offline, this throws so that the catch block treats it like any other failure.
            if (!networkUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            val json = getTempTokenApi()
            ApiResult.ApiSuccess(json.data, null)
        } catch (throwable: Throwable) {
            handleApiException(throwable, networkUtil) { getUserActivationInfoApiError(throwable) }
        }
        result.toDataResult()
    }
}
