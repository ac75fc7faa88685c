/*
 * Fetches one given-gift-history response and returns it as a DataResult. The api block runs only
 * while networkConnectionUtil reports a connection, and its data is wrapped in
 * ApiResult.ApiSuccess. Every throwable, including the NetworkConnectionException raised when
 * offline, goes to handleApiException with GiftCardGivenHistoryErrorMapper as the mapping block,
 * and toDataResult converts the outcome.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GivenGiftHistoryResponseJson
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistoryResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal object GivenGiftHistoryApiDataResult {
    suspend fun fetch(
        api: suspend () -> ApiServiceJson<GivenGiftHistoryResponse, GivenGiftHistoryResponseJson>,
        networkConnectionUtil: NetworkConnectionUtil
    ): DataResult<GivenGiftHistoryResponse> {
        return try {
            if (networkConnectionUtil.isConnected()) {
                val apiResponse = api()
                ApiResult.ApiSuccess(apiResponse.data, null)
            } else {
                // Thrown inside the try so that the offline case takes the same catch path as API
                // failures.
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            handleApiException(throwable, networkConnectionUtil) {
                GiftCardGivenHistoryErrorMapper.map(throwable)
            }
        }.toDataResult()
    }
}
