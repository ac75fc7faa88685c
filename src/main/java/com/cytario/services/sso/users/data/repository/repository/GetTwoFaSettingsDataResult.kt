/*
 * Turns the two-factor settings fetch into a DataResult by checking connectivity, running the
 * injected suspend call and wrapping its data as an ApiSuccess. Any throwable goes to
 * handleApiException together with a GetTwoFaSettingsErrorResult built from that same throwable,
 * and the ApiResult from either branch is converted by toDataResult.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.twofa.SsoTwoFaStatusJson
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

class GetTwoFaSettingsDataResult(
    private val api: suspend () -> ApiServiceJson<TwoFaStatus, SsoTwoFaStatusJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : suspend CoroutineScope.() -> DataResult<TwoFaStatus> {

    override suspend fun invoke(coroutineScope: CoroutineScope): DataResult<TwoFaStatus> {
        return try {
            // Being offline is raised as an exception so that it takes the same catch path as a
            // failed request.
            if (networkConnectionUtil.isConnected()) {
                val response = api()
                ApiResult.ApiSuccess(data = response.data)
            } else {
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil, GetTwoFaSettingsErrorResult(e))
        }.toDataResult()
    }
}
