/*
 * Uses the same connectivity-gated flow as birthdayModalSeen, for the checkBonusIsActive request.
 * Success data is wrapped in ApiSuccess, failures go to handleApiException, and either outcome is
 * passed to toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.CheckBonusJson
import com.cytario.services.club.domain.club.entities.CheckBonus
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun ClubRemoteDataSourceImpl.checkBonusIsActiveDataResult(
    api: suspend () -> ApiServiceJson<CheckBonus, CheckBonusJson>
) = try {
    when (networkConnectionUtil.isConnected()) {
        false -> throw NetworkConnectionException()
        else -> ApiResult.ApiSuccess(data = api.invoke().data)
    }
} catch (ex: Throwable) {
    // The lambda captures ex, so apiErrorResult decodes the HTTP error body only when
    // handleApiException invokes it.
    ex.handleApiException(
        networkConnectionUtil = networkConnectionUtil,
        apiErrorResult = { ex.apiErrorResult() }
    )
}.toDataResult()
