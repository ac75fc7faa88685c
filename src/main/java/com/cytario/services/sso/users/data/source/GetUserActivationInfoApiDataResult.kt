/*
 * Runs the user activation info request on the IO dispatcher and returns a DataResult. It does not
 * call the API when networkConnectionUtil reports no connection, keeps only the response data on
 * success, and sends thrown errors through handleApiException before toDataResult converts the
 * outcome.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.domain.entity.UserActivationInfo
import com.cytario.util.common.network.NetworkConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SSORemoteDataSourceImpl.getUserActivationInfoApiDataResult(
    firstArg: String, secondArg: String, thirdArg: String
): DataResult<UserActivationInfo> {
    val networkUtil = networkConnectionUtil
    return withContext(Dispatchers.IO) {
        val result = try {
            if (!networkUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            val json = getUserActivationInfoApi(firstArg, secondArg, thirdArg)
            ApiResult.ApiSuccess(json.data, null)
        } catch (throwable: Throwable) {
            // Catching Throwable also covers the offline exception thrown above, and
            // getUserActivationInfoApiError is handed over as a lambda.
            handleApiException(throwable, networkUtil) { getUserActivationInfoApiError(throwable) }
        }
        result.toDataResult()
    }
}
