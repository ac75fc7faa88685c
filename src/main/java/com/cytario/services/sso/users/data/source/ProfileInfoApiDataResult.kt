/*
 * Fetches profile information after a connectivity check and returns it as a DataResult, with
 * failures mapped through handleApiException and profileApiErrorResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.ProfileJson
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun ProfileInfoApiDataResult(
    api: suspend () -> ApiServiceJson<Profile, ProfileJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Profile> {
    val apiResult: ApiResult<Profile> = try {
        // Offline is detected before api() runs, so no request is made and the thrown
        // NetworkConnectionException goes to the catch below.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val apiResponse = api()
        ApiResult.ApiSuccess(apiResponse.data, null)
    } catch (throwable: Throwable) {
        // The catch takes Throwable, so cancellation and any error from api() also reach
        // handleApiException.
        handleApiException(throwable, networkConnectionUtil) { profileApiErrorResult(throwable) }
    }
    return apiResult.toDataResult()
}
