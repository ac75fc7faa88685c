/*
 * Runs the claim-social-media-score call only when a connection is present and wraps its data as
 * ApiSuccess. Any throwable is passed to handleApiException along with this endpoint's error
 * mapper, and the resulting ApiResult is converted to a DataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.MessageResponseJson
import com.cytario.services.club.domain.club.entities.MessageResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.claimSocialMediaScoreResult(
    networkConnectionUtil: NetworkConnectionUtil,
    api: suspend () -> ApiServiceJson<MessageResponse, MessageResponseJson>
): DataResult<MessageResponse> {
    val apiResult: ApiResult<MessageResponse> = try {
        if (networkConnectionUtil.isConnected()) {
            val apiServiceJson = api()
            ApiResult.ApiSuccess(
                data = apiServiceJson.data,
                originalData = null
            )
        } else {
            // Being offline is thrown as a NetworkConnectionException, so it takes the same catch
            // path as a failed request.
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        // The lambda gives handleApiException the mapping of error responses that is specific to
        // this endpoint.
        handleApiException(throwable, networkConnectionUtil) {
            handleClaimSocialMediaScoreError(throwable)
        }
    }

    return apiResult.toDataResult()
}
