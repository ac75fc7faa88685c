/*
 * Runs a gift-card amount validation call and wraps its outcome: success carries the response's
 * data, any thrown error goes to handleApiException, and both branches pass through toDataResult.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.giftcard.remote.networking.model.AmountValidationJson
import com.cytario.services.club.domain.giftcard.entity.AmountValidation
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun validateAmountApiDataResult(
    api: suspend () -> ApiServiceJson<AmountValidation, AmountValidationJson>,
    networkConnectionUtil: NetworkConnectionUtil,
) =
    try {
        // When a() returns false, the NetworkConnectionException is thrown before api is invoked
        // and lands in the catch below.
        if (!networkConnectionUtil.a())
            throw NetworkConnectionException()

        val data = api()

        ApiResult.ApiSuccess(data.data)
    } catch (throwable: Throwable) {
        // The lambda hands back the caught throwable unchanged.
        handleApiException(
            throwable, networkConnectionUtil
        ) { throwable }
    }.toDataResult()
