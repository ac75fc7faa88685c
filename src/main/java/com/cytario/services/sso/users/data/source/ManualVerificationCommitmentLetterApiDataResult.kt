/*
 * Runs a commitment letter request only when the network is reported connected, wraps the data in
 * ApiSuccess, and converts the outcome into a DataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.CommitmentLetterJson
import com.cytario.services.sso.users.domain.entity.CommitmentLetter
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun ManualVerificationCommitmentLetterApiDataResult(
    api: suspend () -> ApiServiceJson<CommitmentLetter, CommitmentLetterJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<CommitmentLetter> {
    val apiResult: ApiResult<CommitmentLetter> = try {
        // Throwing here sends the offline case through the same catch, so handleApiException
        // receives a NetworkConnectionException.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val apiResponse = api()
        ApiResult.ApiSuccess(apiResponse.data, null)
    } catch (throwable: Throwable) {
        // The lambda captures the same throwable, so when handleApiException calls it the ApiError
        // is built from that throwable's response body.
        handleApiException(throwable, networkConnectionUtil) { commitmentLetterApiErrorResult(throwable) }
    }
    return apiResult.toDataResult()
}
