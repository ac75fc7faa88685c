/*
 * Checks an email-for-delete code. It throws NetworkConnectionException when offline, and
 * otherwise calls the API and wraps the returned data as ApiSuccess. Any throwable goes to
 * handleApiException, and the ApiResult is converted to a DataResult.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.domain.entity.twofa.DataToken
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun TwoFaRepositoryImpl.verifyEmailForDeleteCodeResult(code: String): DataResult<DataToken> {
    // This is handed to handleApiException so that it can build an error result.
    val errorHandler: suspend (e: Throwable) -> ApiResult<DataToken> =
        { verifyEmailForDeleteCodeError(it) }
    return try {
        if (networkConnectionUtil.isConnected().not()) {
            // Throwing here sends the offline case through the same catch path as API failures.
            throw NetworkConnectionException()
        }
        val data = verifyEmailForDeleteCodeApi(code).data
        ApiResult.ApiSuccess(data)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil, errorHandler)
    }.toDataResult()
}
