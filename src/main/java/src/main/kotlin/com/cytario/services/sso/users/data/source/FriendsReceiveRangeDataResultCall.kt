/*
 * Turns one friends receive range request into a DataResult. It checks connectivity, then runs the
 * injected suspend lambda. On any throwable it delegates to handleApiException with a
 * FriendsReceiveRangeErrorResult parser, and converts the resulting ApiResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.referral.FriendsReceiveRangeJson
import com.cytario.services.sso.users.domain.entity.referral.FriendsReceiveRange
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal class FriendsReceiveRangeDataResultCall (
    private val api: suspend () -> ApiServiceJson<FriendsReceiveRange,FriendsReceiveRangeJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {

    suspend operator fun invoke(): DataResult<FriendsReceiveRange> {
        return try {
            // Being offline takes the same path as a failed request: the exception lands in the
            // catch below, so the api lambda is never invoked.
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()

            // Only the envelope's data field is kept.
            api().let { ApiResult.ApiSuccess(it.data, null) }
        } catch ( ex: Throwable) {
            // Each caught throwable gets its own error mapper, and only its bound invoke is passed
            // on.
            handleApiException(ex, networkConnectionUtil, FriendsReceiveRangeErrorResult(ex)::invoke)
        }.toDataResult()
    }

}
