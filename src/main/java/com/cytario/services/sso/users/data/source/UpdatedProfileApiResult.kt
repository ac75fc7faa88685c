/*
 * Runs an updateProfile call and turns its outcome into a DataResult<UpdatedProfile>. The
 * response's d field becomes an ApiSuccess, while any throwable is handed to handleApiException
 * together with parseUpdateProfileError, and toDataResult converts either result.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.UpdatedProfileJson
import com.cytario.services.sso.users.domain.entity.profile.UpdatedProfile
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Maps updateProfile API call -> DataResult<UpdatedProfile>.
 */
internal suspend fun getUpdatedProfileResult(
    api: suspend () -> ApiServiceJson<UpdatedProfile, UpdatedProfileJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<UpdatedProfile> {
    val result = try {
        // This check runs before api(), so no request is sent while offline, and the thrown
        // exception is caught below like any other failure.
        if (!networkConnectionUtil.isInternetConnected()) {
            throw NetworkConnectionException()
        }
        ApiResult.ApiSuccess(data = api().d)
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            parseUpdateProfileError(throwable)
        }
    }
    return result.toDataResult()
}
