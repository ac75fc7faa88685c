/*
 * Performs the anti-phishing phrase request through the given call, guarded by a connectivity
 * check, and reports the outcome as a DataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun setAntiPhishingPhraseDataResult(
    noinline api: suspend () -> ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<AntiPhishingPhrase> {
    val result = try {
        if (networkConnectionUtil.isOnNetwork()) {
            // The api lambda is invoked only after connectivity is confirmed, and its data field
            // becomes the success payload.
            ApiResult.ApiSuccess(api().data)
        } else {
            throw NetworkConnectionException()
        }
    } catch (t: Throwable) {
        // Both the offline exception and failures from the call end up here, each wrapped as an
        // ApiErrorResult of the phrase type.
        t.handleApiException(networkConnectionUtil) { ApiErrorResult<AntiPhishingPhrase>(t) }
    }
    return result.toDataResult()
}
