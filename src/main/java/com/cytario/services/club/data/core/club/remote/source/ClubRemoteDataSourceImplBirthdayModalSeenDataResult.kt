/*
 * Runs the given birthdayModalSeen request only while the device is connected. Its data is wrapped
 * in ApiSuccess, and any throwable is routed through handleApiException with apiErrorResult as the
 * mapper.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun ClubRemoteDataSourceImpl.birthdayModalSeenDataResult(
    api: suspend () -> ApiServiceJson<Nothing, NothingJson>
) = try {
    when (networkConnectionUtil.isConnected()) {
        // Being offline is thrown as an exception so that it goes through the same catch as
        // request failures.
        false -> throw NetworkConnectionException()
        else -> ApiResult.ApiSuccess(
            data = api.invoke().data
        )
    }
} catch (ex: Throwable) {
    ex.handleApiException(
        networkConnectionUtil = networkConnectionUtil,
        apiErrorResult = { ex.apiErrorResult() }
    )
}.toDataResult()
