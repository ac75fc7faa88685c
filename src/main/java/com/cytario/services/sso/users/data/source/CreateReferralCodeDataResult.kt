/*
 * Runs a referral code API call behind a connectivity check and turns the outcome into a
 * DataResult. On success, the response data is wrapped in ApiSuccess. Any throwable, including the
 * NetworkConnectionException raised when offline, goes to handleApiException, with apiErrorResult
 * passed as its lambda.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.referral.CreateReferralCodeResultJson
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun createReferralCodeDataResult(
    networkConnectionUtil: NetworkConnectionUtil,
    crossinline api: suspend () -> ApiServiceJson<CreateReferralCodeResult, CreateReferralCodeResultJson>,
): DataResult<CreateReferralCodeResult> =
    try {
        // This is checked before invoking api, so no request is attempted without a connection.
        if (networkConnectionUtil.isConnected().not()) {
            throw NetworkConnectionException()
        }
        // Only the data field of the envelope is kept.
        ApiResult.ApiSuccess(api.invoke().data, null)
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) {
            throwable.apiErrorResult<CreateReferralCodeResult>()
        }
    }.toDataResult()
