/*
 * Runs one referral-info call behind a connectivity check and folds the outcome into a DataResult.
 * On success it wraps the response data; any thrown error goes to handleApiException, with
 * referralInfoApiErrorResult passed as its error mapper.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralInfoJson
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun referralInfoApiResult(
    api: suspend () -> ApiServiceJson<ReferralInfo, ReferralInfoJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ReferralInfo> {
    val result: ApiResult = try {
        // Throwing before the call skips the request when offline and hands handleApiException a
        // NetworkConnectionException.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val json = api()
        ApiResult.ApiSuccess(json.data, null)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { referralInfoApiErrorResult(e) }
    }
    return result.toDataResult()
}
