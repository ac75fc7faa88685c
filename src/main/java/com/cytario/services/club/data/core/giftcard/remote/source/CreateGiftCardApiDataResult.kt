/*
 * Turns one create-gift-card request into a DataResult: a connectivity check runs first, the api
 * lambda is invoked only when the network is available, and any Throwable from either step goes to
 * handleApiException with createGiftCardErrorResult supplied for parsing server error bodies.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.giftcard.remote.networking.model.CreateGiftCardJson
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Gọi API, catch exception và convert ApiResult thành DataResult.
 */
internal suspend fun createGiftCardApiDataResult(
    api: suspend () -> ApiServiceJson<CreateGiftCard, CreateGiftCardJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<CreateGiftCard> {
    val apiResult = try {
        // Throwing here reuses the catch below, so offline and request failures share one error
        // path.
        if (!networkConnectionUtil.isNetworkAvailable()) {
            throw NetworkConnectionException()
        }
        val response = api()
        ApiResult.ApiSuccess(response.data, null)
    } catch (t: Throwable) {
        handleApiException(t, networkConnectionUtil) { t.createGiftCardErrorResult() }
    }
    return apiResult.toDataResult()
}
