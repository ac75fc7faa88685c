/*
 * Runs the account deactivation call behind a connectivity check and converts the outcome into a
 * DataResult. On success, the data is wrapped in ApiSuccess. Any throwable, including the
 * NetworkConnectionException thrown when offline, is routed through handleApiException with
 * apiErrorResult as its lambda.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.UserBanInfoJson
import com.cytario.services.sso.users.domain.entity.UserBanInfo
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun deactivateUserAccountDataResult(
    networkConnectionUtil: NetworkConnectionUtil,
    crossinline api: suspend () -> ApiServiceJson<UserBanInfo, UserBanInfoJson>,
): DataResult<UserBanInfo> =
    try {
        if (networkConnectionUtil.isConnected().not()) {
            throw NetworkConnectionException()
        }
        // Only the data field of the envelope reaches the result.
        ApiResult.ApiSuccess(api.invoke().data, null)
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) {
            throwable.apiErrorResult<UserBanInfo>()
        }
    }.toDataResult()
